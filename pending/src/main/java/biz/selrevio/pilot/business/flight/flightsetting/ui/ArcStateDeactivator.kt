package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.snapshots.d0_2
import biz.selrevio.pilot.bu.flight.flightsetting.model.ArcState

/**
 * Stops rotation on the arc at index 1 only. The list needs at least two entries.
 */
class ArcStateDeactivator(
    private val arcStates: d0_2<ArcState>
) : () -> Unit {
    override fun invoke() {
        arcStates.set(
            1,
            ArcState.withRotating(arcStates.get(1), false)
        )
    }
}
