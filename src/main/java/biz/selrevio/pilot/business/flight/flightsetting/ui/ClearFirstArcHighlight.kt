/*
 * Clears rotation on the first MotorData whose number is 4, writing the result back at the same
 * position.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ClearFirstArcHighlight(
    private val arcStates: SnapshotStateList<MotorData>
) : () -> Unit {
    override fun invoke() {
        val firstMotorIndex = arcStates.indexOfFirst { it.number == 4 }
        // indexOfFirst returns -1 when no element matches, and in that case the list is left
        // unchanged.
        if (firstMotorIndex >= 0) {
            arcStates.set(firstMotorIndex, MotorData.withRotation(arcStates.get(firstMotorIndex), false))
        }
    }
}
