/*
 * Handles a click on one height-mode menu item by applying its mode, resetting all heights and
 * closing the dropdown.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel

internal class SurveyHeightModeSelected(
    private val viewModel: SurveyViewModel,
    private val option: HeightModeData,
    private val expanded: MutableState<Boolean>
) : () -> Unit {


    override fun invoke() {
        // Passes the ordinal, which shifts if the mode enum's constants are reordered.
        viewModel.updateHeightMode(option.mode.ordinal)
        viewModel.resetAllHeight()
        // Close the height mode dropdown
        expanded.value = false
    }
}
