/*
 * Converts a slider value into an overlap fraction for the view model.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

internal class OverlapChangeCallback(
    private val viewModel: CorridorViewModel,
) : (Float) -> Unit {
    /**
     * The value is truncated first, so 80.7 becomes 80 and is sent as 0.8.
     */
    override fun invoke(it: Float) {
        // Percent
        viewModel.updateOverLap(it.toInt() / 100f)
    }
}
