/*
 * Returns a callback that finds the arc entry numbered 3 and replaces it with a stopped copy; if
 * no entry has that number, nothing changes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

/**
 * Stops the arc rotation for motor 3.
 */
fun ArcThreeDeactivator(arcStates: SnapshotStateList<MotorData>): () -> Unit = {
    val index = arcStates.indexOfFirst { it.number == 3 }
    if (index >= 0) {
        arcStates[index] = MotorData.withRotation(arcStates[index], false)
    }
}
