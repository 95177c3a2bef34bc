/*
 * Click handler that starts automatic ESC calibration by launching a
 * StartEscAutoCalibrationCoroutine in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.StartEscAutoCalibrationCoroutine
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope 中启动 ESC 校准协程。
 */
internal class EscCalibrationStart(private val viewModel: EscCalibrationViewModel) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate coroutine. It is tied to viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(block = StartEscAutoCalibrationCoroutine(this@EscCalibrationStart.viewModel, null))
    }
}
