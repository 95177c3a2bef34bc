/*
 * Callback that stops rotation for the motor entry at index 4, storing what MotorData.withRotation
 * returns back into the observable list.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ResetArcStateAction2(
    private val arcStates: SnapshotStateList<MotorData>,
) : () -> Unit {
    override fun invoke() {
        // arcStates needs at least five entries, or this throws IndexOutOfBoundsException.
        arcStates[4] = MotorData.withRotation(arcStates[4], false)
    }
}
