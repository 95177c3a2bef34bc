/*
 * Click action that writes false into showCancelBtn through setBooleanState and then asks the view
 * model to start compass calibration, in that order.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.setBooleanState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class HideCancelButtonAction2(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setBooleanState(showCancelBtn, false)
        viewModel.startCompassCalibration()
    }
}
