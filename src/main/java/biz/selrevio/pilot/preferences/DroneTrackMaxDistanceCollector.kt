/*
 * Emits the stored drone track max distance from each preferences snapshot, or 500 when the key
 * has never been written.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DroneTrackMaxDistanceCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[PreferenceKeys.droneTrackMaxDistance] ?: 500)
}
