/*
 * Replaces element 2 of the arc list with the result of MotorData.withRotation on that element
 * with false; a list with fewer than three elements throws IndexOutOfBoundsException.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ClearArcStateAtIndex2(
    private val arcStates: SnapshotStateList<MotorData>
) : () -> Unit {
    override fun invoke() {
        arcStates.set(2, MotorData.withRotation(arcStates.get(2), false))
    }
}
