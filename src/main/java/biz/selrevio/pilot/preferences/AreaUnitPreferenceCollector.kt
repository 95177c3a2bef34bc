/*
 * Turns each preferences snapshot into the stored area unit type and forwards it downstream,
 * defaulting to the ordinal of AreaUnit.SQUARE_METER when unset.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import app.logfile.AreaUnit
import kotlinx.coroutines.flow.FlowCollector

class AreaUnitPreferenceCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[PreferenceKeys.areaUnitType] ?: AreaUnit.SQUARE_METER.ordinal)
}
