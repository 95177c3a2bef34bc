package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import maps.Manufacturer

class MapManufacturerMapper(
    val source: FlowCollector<Manufacturer?>
) : FlowCollector<Preferences> {
    /**
     * The stored int is used as an index into secondEnumEntries, and a missing key uses AMAP's
     * ordinal.
     */
    override suspend fun emit(value: Preferences) {
        source.emit(
            PreferenceEnums.secondEnumEntries[
                    value[PreferenceKeys.mapManufacturer] ?: Manufacturer.AMAP.ordinal
            ]
        )
    }
}
