/*
 * Clears the rotation flag of the first motor numbered 3 in the observed list; if no motor
 * matches, the list is left unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ArcStateDisarmAction(
    private val arcStates: SnapshotStateList<MotorData>,
) : () -> Unit {
    override fun invoke() {
        arcStates.indexOfFirst { it.number == 3 }.takeIf { it >= 0 }?.let { idx ->
            arcStates[idx] = MotorData.withRotation(arcStates[idx], false)
        }
    }
}
