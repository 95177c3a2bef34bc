/*
 * Turns each Preferences snapshot into the stored batteryInfoDisplayType int and emits it
 * downstream. A missing key yields the ordinal of BatteryDisplayType.ONE.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import app.logfile.BatteryDisplayType
import kotlinx.coroutines.flow.FlowCollector

class EnumIntPreferenceMapper(
    val source: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        source.emit(value[PreferenceKeys.batteryInfoDisplayType] ?: BatteryDisplayType.ONE.ordinal)
    }
}
