/*
 * Replaces the first entry in arcStates whose number is 6 with MotorData.withRotation(entry,
 * false).
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ArcStateReset(
    private val arcStates: SnapshotStateList<MotorData>
) : (() -> Unit) {
    override fun invoke() {
        val index = arcStates.indexOfFirst { it.number == 6 }
        // indexOfFirst gives -1 when no entry has number 6, and then the list is left as it was.
        if (index >= 0) {
            val motorData = arcStates[index]
            // Assigning by index replaces the element in the snapshot list itself.
            arcStates[index] = MotorData.withRotation(motorData, false)
        }
    }
}
