/*
 * Maps the stored connection-type ordinal in each preferences snapshot to a ConnectionType and
 * forwards it; with no stored value the default is SERIAL, because the two equal literals always
 * compare true.
 */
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
        // The stored ordinal is used directly as an index into connectionTypeEntries.
        val connectionType = PreferenceEnums.connectionTypeEntries[connectionTypeOrdinal]
        upstream.emit(connectionType)
    }

}
