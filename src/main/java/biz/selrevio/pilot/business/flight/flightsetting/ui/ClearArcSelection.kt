/*
 * Returns an action that finds the first motor numbered 2 and swaps in MotorData.withRotation of
 * it with false; without such a motor it does nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

internal fun ClearArcSelection(arcStates: SnapshotStateList<MotorData>): () -> Unit = {
    val topIndex = arcStates.indexOfFirst { it.number == 2 }
    if (topIndex >= 0) {
        val updated = MotorData.withRotation(arcStates[topIndex], false)
        // Assigning the element back, instead of editing it in place, lets the snapshot list
        // register the change.
        arcStates[topIndex] = updated
    }
}
