/*
 * Replaces the first MotorData in arcStates whose number is 4 with MotorData.withRotation(entry,
 * false). Later entries with number 4 are not touched, and nothing changes when no entry has
 * number 4.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData

class ResetArcState4Action(private val arcStates: androidx.compose.runtime.snapshots.SnapshotStateList<MotorData>) :
    kotlin.jvm.internal.Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        val n: Int =
            this.arcStates.indexOfFirst { it.number == 4 }
        if (n >= 0) {
            this.arcStates.set(
                n,
                MotorData.withRotation(arcStates.get(n), false)
            )
        }
    }
}
