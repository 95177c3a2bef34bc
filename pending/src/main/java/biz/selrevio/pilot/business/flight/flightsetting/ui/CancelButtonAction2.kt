/*
 * Zero-argument callback for a cancel button: it hides the button through the shared state, then
 * has the view model refresh all parameters.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class CancelButtonAction2(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showCancelBtn.value = false
        viewModel.refreshAllParams()
    }
}
