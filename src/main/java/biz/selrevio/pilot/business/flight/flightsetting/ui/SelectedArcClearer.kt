/*
 * Turns rotation off for the first MotorData in the shared arc list whose number is 1.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class SelectedArcClearer(
    private val arcStates: SnapshotStateList<MotorData>,
) : () -> Unit {
    override fun invoke() {
        // indexOfFirst returns -1 when nothing matches, and the list is then left untouched. If
        // several entries have number 1, only the first one changes.
        val index = arcStates.indexOfFirst { it.number == 1 }
        if (index >= 0) {
            arcStates[index] = MotorData.withRotation(arcStates[index], false)
        }
    }
}
