/*
 * Replaces the first motor entry with MotorData.withRotation(entry, false).
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

/**
 * Action for arc state reset (setter for arcStates[0])
 */
class ArcStateResetAction2(private val arcStates: SnapshotStateList<MotorData>) : () -> Unit {
    override fun invoke() {
        // Assigning through the list setter lets the snapshot list record the change. An empty
        // list throws IndexOutOfBoundsException.
        arcStates[0] = MotorData.withRotation(arcStates[0], false)
    }
}
