package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import connection.ConnectionType
import kotlinx.coroutines.flow.FlowCollector

class ConnectionTypeFlow(
    val upstream: FlowCollector<ConnectionType>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val connectionTypeOrdinal =
            value[PreferenceKeys.flightControlConnectionType]
                ?: (if ("uav" == "uav") ConnectionType.SERIAL else ConnectionType.UDP_CLIENT).ordinal
        // The stored ordinal is used directly as an index into firstEnumEntries.
        val connectionType = PreferenceEnums.firstEnumEntries[connectionTypeOrdinal]
        upstream.emit(connectionType)
    }

}
