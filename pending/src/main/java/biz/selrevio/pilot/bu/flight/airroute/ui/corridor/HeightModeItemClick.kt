/*
 * Applies one height-mode menu choice to the view model, then collapses the dropdown.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

internal class HeightModeItemClick(
    private val viewModel: CorridorViewModel,
    private val option: HeightModeData,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The mode's enum position is sent, so reordering the mode constants changes the value the
        // view model receives.
        viewModel.updateHeightMode(option.mode.ordinal)
        expanded.value = false
    }
}
