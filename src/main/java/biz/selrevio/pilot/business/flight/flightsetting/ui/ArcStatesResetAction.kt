/*
 * Clears the rotation flag of the motor at index 5, so the list must hold at least six entries.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ArcStatesResetAction(
    private val arcStates: SnapshotStateList<MotorData>,
) : () -> Unit {
    override fun invoke() {
        arcStates[5] = MotorData.withRotation(arcStates[5], false)
    }
}
