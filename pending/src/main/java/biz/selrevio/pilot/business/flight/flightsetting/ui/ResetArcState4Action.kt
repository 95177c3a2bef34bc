package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorArcState

class ResetArcState4Action(private val arcStates: androidx.compose.runtime.snapshots.d0_2<MotorArcState>) :
    kotlin.jvm.internal.l_2<Unit>(0),
    g9.a_2<Unit> {

    /**
     * Only the first entry numbered 4 is reset, and the list stays unchanged if none exists. The
     * element is replaced with set, not mutated.
     */
    override fun invoke() {
        val n: Int =
            this.arcStates.indexOfFirst { it.number == 4 }
        if (n >= 0) {
            this.arcStates.set(
                n,
                MotorArcState.withRotation(arcStates.get(n), false)
            )
        }
    }
}
