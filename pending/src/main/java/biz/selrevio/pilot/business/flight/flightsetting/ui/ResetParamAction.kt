/*
 * Handles the reset confirmation: it hides the confirm dialog, sends a RESET_PARAM plane action
 * through the view model, then launches ConnectAndRefreshCoroutine on the view model scope with a
 * setter that wraps showRebootTipDialog. The dialog is closed before the request is sent, and the
 * coroutine starts only after sendPlaneAction returns.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ConnectAndRefreshCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import functions.NoArgAction
import kotlinx.coroutines.launch
import screens.getViewModelScope

class ResetParamAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showDialog: MutableState<Boolean>,
    private val showRebootTipDialog: MutableState<Boolean>,
) : NoArgAction {

    override fun invoke() {
        showDialog.value = false
        val rebootTipSetter = RebootTipVisibilitySetter(showRebootTipDialog)
        viewModel.sendPlaneAction(FlyEvent.PlaneActionType.RESET_PARAM, "")
        getViewModelScope(viewModel).launch(
            block = ConnectAndRefreshCoroutine(viewModel, rebootTipSetter, null)
        )
    }
}
