package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import o4.Manufacturer

class MapManufacturerMapper(
    val source: FlowCollector<Manufacturer?>
) : FlowCollector<Preferences> {
    /**
     * The stored int is used as an index into manufacturerEntries, and a missing key uses AMAP's
     * ordinal.
     */
    override suspend fun emit(value: Preferences) {
        source.emit(
            PreferenceEnums.manufacturerEntries[
                    value[PreferenceKeys.mapManufacturer] ?: Manufacturer.AMAP.ordinal
            ]
        )
    }
}
