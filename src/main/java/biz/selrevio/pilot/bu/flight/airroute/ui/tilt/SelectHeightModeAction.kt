/*
 * Applies a height mode choice. It sends the mode's ordinal to viewModel.updateHeightMode, then
 * calls viewModel.resetAllHeight, and calls setExpanded with false last.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

internal class SelectHeightModeAction(
    private val viewModel: TiltViewModel,
    private val option: HeightModeData,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The number sent is the enum ordinal, so reordering the enum's constants changes it.
        viewModel.updateHeightMode(option.mode.ordinal)
        viewModel.resetAllHeight()
        setExpanded(expanded, false)
    }
}
