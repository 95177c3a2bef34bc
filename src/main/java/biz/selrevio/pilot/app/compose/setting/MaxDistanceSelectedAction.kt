/*
 * Reports the captured max-distance type to the callback, then collapses the dropdown; if the
 * callback throws, the dropdown stays open.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType

class MaxDistanceSelectedAction(
    private val onMaxDistanceChange: (DroneTrackMaxDistanceType) -> Unit,
    private val type: DroneTrackMaxDistanceType,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onMaxDistanceChange(type)
        expandedState.value = false
    }
}
