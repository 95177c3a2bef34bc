/*
 * Click handler for battery calibration. It clears input focus, then passes the voltage and
 * current held in the two Float states to the view model's calibrate extension. The values are
 * read when the action is invoked, not when it is built, so later edits to the states are used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.calibrate

class BatteryCalibrateAction(
    private val focusManager: FocusManager,
    private val viewModel: BatterySettingViewModel,
    private val inputMeasureVoltage: MutableState<Float>,
    private val inputMeasureCurrent: MutableState<Float>,
) : () -> Unit {

    override fun invoke() {
        // Focus is cleared before the calibrate call, so whichever input holds focus loses it
        // first.
        focusManager.clearFocus()
        // Launches the calibration with the measured voltage and current in the view model's scope
        viewModel.calibrate(inputMeasureVoltage.value, inputMeasureCurrent.value)
    }
}
