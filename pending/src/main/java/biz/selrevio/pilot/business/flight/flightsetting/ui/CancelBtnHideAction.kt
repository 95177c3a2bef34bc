package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import org.slf4j.helpers.g_2

/**
 * Passes false for the cancel-button flag before asking the view model to cancel.
 */
class CancelBtnHideAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        g_2.n0(showCancelBtn, false)
        viewModel.cancel()
    }
}
