/*
 * Hides the cancel button by setting showCancelBtn to false, then calls cancel on the view model;
 * the flag is cleared before cancel runs.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class CancelBtnHideAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        showCancelBtn.value = false
        viewModel.cancel()
    }
}
