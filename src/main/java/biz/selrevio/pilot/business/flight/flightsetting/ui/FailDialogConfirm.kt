/*
 * On confirm, hides the failure dialog by setting its state to false, then calls clearBusyFlag on
 * the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class FailDialogConfirm(
    private val viewModel: FlightControlSettingViewModel,
    private val showFailDialogDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFailDialogDelegate.value = false
        viewModel.clearBusyFlag()
    }
}
