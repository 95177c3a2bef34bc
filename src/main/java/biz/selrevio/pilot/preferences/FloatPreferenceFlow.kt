/*
 * Maps every Preferences snapshot it receives to one Float and forwards it to the wrapped
 * downstream collector.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class FloatPreferenceFlow( private val downstream: FlowCollector<Float>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent obstacleBrakeDistance key forwards 5f.
        downstream.emit(value[PreferenceKeys.obstacleBrakeDistance]?: 5f)
    }
}
