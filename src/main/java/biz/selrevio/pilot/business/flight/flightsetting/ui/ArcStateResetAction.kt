/*
 * Finds the first arcStates entry whose number is 5 and replaces it with the result of
 * MotorData.withRotation(entry, false). If no entry has number 5, the list stays unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ArcStateResetAction(
    private val arcStates: SnapshotStateList<MotorData>
) : () -> Unit {
    override fun invoke() {
        val idx = arcStates.indexOfFirst { it.number == 5 }
        if (idx >= 0) {
            // Setting by index on a SnapshotStateList notifies readers of the list.
            arcStates[idx] = MotorData.withRotation(arcStates[idx], false)
        }
    }
}
