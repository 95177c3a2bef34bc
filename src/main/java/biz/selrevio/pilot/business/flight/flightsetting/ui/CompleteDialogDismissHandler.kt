/*
 * Dismiss action for the completion dialog. It calls viewModel.clearBusyFlag() first and then sets
 * showCompleteDialog to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class CompleteDialogDismissHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val showCompleteDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.clearBusyFlag()
        showCompleteDialog.value = false
    }
}
