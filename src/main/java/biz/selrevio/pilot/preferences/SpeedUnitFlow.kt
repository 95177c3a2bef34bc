/*
 * Forwards the stored speed unit as a raw Int ordinal, using the ordinal of SpeedUnit.MS when the
 * key has never been written.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import app.logfile.SpeedUnit
import kotlinx.coroutines.flow.FlowCollector

class SpeedUnitFlow(
    val upstream: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val speedUnitType = value[PreferenceKeys.speedUnitType] ?: SpeedUnit.MS.ordinal
        upstream.emit(speedUnitType)
    }

}
