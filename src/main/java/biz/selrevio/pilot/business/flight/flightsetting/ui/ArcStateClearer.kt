/*
 * Turns rotation off for the MotorData at index 3 of the shared arc list when invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ArcStateClearer(
    private val arcStates: SnapshotStateList<MotorData>,
) : () -> Unit {
    override fun invoke() {
        // The fixed index needs at least four entries, or the list access throws.
        arcStates[3] = MotorData.withRotation(arcStates[3], false)
    }
}
