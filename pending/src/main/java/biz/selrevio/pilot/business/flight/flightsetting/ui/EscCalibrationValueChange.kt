/*
 * Adapts a Float callback for ESC calibration: each invoke wraps the view model and the value in
 * an EscSpinArmContinuation and hands it, with the view model's scope, to i0_2.B.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscSpinArmContinuation

class EscCalibrationValueChange(val viewModel: EscCalibrationViewModel) :
    Function1<Float, Unit> {
    override fun invoke(value: Float) {
        kotlinx.coroutines.i0_2.B(viewModel.getViewModelScope(), null, null, EscSpinArmContinuation(viewModel, value, null), 3)
    }
}
