/*
 * One tap sets the cancel-button flag to false through setBooleanState and then starts compass
 * calibration on the view model, in that order.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.setBooleanState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class CancelClickAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setBooleanState(showCancelBtn, false)
        viewModel.startCompassCalibration()
    }
}
