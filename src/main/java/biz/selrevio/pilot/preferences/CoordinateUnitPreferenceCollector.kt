/*
 * Forwards the stored coordinate unit type from each preferences snapshot downstream as an Int,
 * and sends the ordinal of CoordinateUnit.DECIMAL when the key is unset.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import app.logfile.CoordinateUnit
import kotlinx.coroutines.flow.FlowCollector

class CoordinateUnitPreferenceCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Preferences>{
        override suspend fun emit(value: Preferences) =
            downstream.emit(value[PreferenceKeys.coordinateUnitType] ?: CoordinateUnit.DECIMAL.ordinal)
    }
