/*
 * Emits the stored temperature unit as an Int ordinal rather than an enum, falling back to the
 * ordinal of StatusEnum.CELSIUS when no value is stored.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import app.logfile.StatusEnum
import kotlinx.coroutines.flow.FlowCollector

class TemperatureUnitFlow(
    val upstream: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val temperatureUnitType = value[PreferenceKeys.temperatureUnitType] ?: StatusEnum.CELSIUS.ordinal
        upstream.emit(temperatureUnitType)
    }

}
