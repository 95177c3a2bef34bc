/*
 * Sets element 1 of arcStates to MotorData.withRotation(element, false); the list needs at least
 * two elements.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ArcStateDeactivator(
    private val arcStates: SnapshotStateList<MotorData>
) : () -> Unit {
    override fun invoke() {
        arcStates.set(
            1,
            MotorData.withRotation(arcStates.get(1), false)
        )
    }
}
