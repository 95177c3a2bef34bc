/*
 * Finds the motor by its number (7) rather than by position, and replaces it with
 * withRotation(motor, false).
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ArcStateResetAction3(
    private val arcStates: SnapshotStateList<MotorData>
) : () -> Unit {
    override fun invoke() {
        val index = arcStates.indexOfFirst { it.number == 7 }
        // indexOfFirst returns -1 when no motor has number 7, and then the list is left unchanged.
        if (index >= 0) {
            arcStates[index] = MotorData.withRotation(arcStates[index], false)
        }
    }
}
