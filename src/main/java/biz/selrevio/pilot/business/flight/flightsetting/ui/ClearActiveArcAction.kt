/*
 * Finds the first motor entry in the shared snapshot list whose number is 1. It replaces that
 * entry with MotorData.withRotation(current, false). If no entry has number 1, the list is left
 * unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

private class ClearActiveArcAction(
    private val arcStates: SnapshotStateList<MotorData>
) : Function0<Unit> {
    override fun invoke() {
        // Index of the first arc state whose number is 1, or -1 if there is none
        var clearedIndex = 0
        val iterator = this.arcStates.listIterator()
        while (true) {
            if (!iterator.hasNext()) {
                clearedIndex = -1
                break
            }
            // Example: numbers [3, 1, 2] stop with clearedIndex 1, while an empty list or one
            // without a 1 ends at -1.
            if (iterator.next().number == 1) break
            clearedIndex++
        }
        if (clearedIndex >= 0) {
            val current = this.arcStates.get(clearedIndex)
            val updated = MotorData.withRotation(current, false)
            this.arcStates.set(clearedIndex, updated)
        }
    }
}
