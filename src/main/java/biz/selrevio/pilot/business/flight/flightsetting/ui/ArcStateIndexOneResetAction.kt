/*
 * Replaces the element at index 1 with MotorData.withRotation(element, false). Writing through the
 * SnapshotStateList is what lets observers see the change. The list must hold at least two
 * entries.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ArcStateIndexOneResetAction(
    private val arcStates: SnapshotStateList<MotorData>
) : () -> Unit {
    override fun invoke() {
        arcStates[1] = MotorData.withRotation(arcStates[1], false)
    }
}
