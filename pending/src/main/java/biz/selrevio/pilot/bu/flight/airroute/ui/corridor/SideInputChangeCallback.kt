/*
 * Passes a slider value to the view model's side input as a fraction.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

internal class SideInputChangeCallback(
    private val viewModel: CorridorViewModel,
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        // The value is truncated first, so 65.4 sends 0.65.
        viewModel.onSideInput(it.toInt() / 100f)
    }
}
