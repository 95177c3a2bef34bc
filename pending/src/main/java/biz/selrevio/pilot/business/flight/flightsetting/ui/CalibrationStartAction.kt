/*
 * Starts RC calibration when invoked. It launches RcChannelsRequestAction, reports an
 * RcChannelRate parameter-set event, launches CheckRcRangeCoroutine, and then takes one of two
 * paths. If the view model requires a channel check, it launches CheckUnboundChannelsCoroutine
 * with a CalibrationConfirmCallback that holds the three dialog states. Otherwise it shows the
 * data dialog straight away. Every coroutine is launched in the view model's scope, and invoke
 * returns without waiting for any of them.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.CheckUnboundChannelsCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcChannelsRequestAction
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.CheckRcRangeCoroutine
import kotlinx.coroutines.launch

class CalibrationStartAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCaliDataDialog: MutableState<Boolean>,
    private val inProgress: MutableState<Boolean>,
    private val showCaliNotComplete: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        getViewModelScope(viewModel).launch(block = RcChannelsRequestAction(viewModel, null))
        // The reported value is the decimal string "2", built by Long.toString(2L, 10).
        viewModel.eventReporter.report(
            FlyEvent.FlyParamSet(
                "RcChannelRate",
                java.lang.Long.toString(2L, 10),
                viewModel.planeBasicInfo
            ),
            FlyEvent.EvenType.PARAM_SET.value
        )
        getViewModelScope(viewModel).launch(block = CheckRcRangeCoroutine(viewModel, null))
        if (viewModel.isChannelCheckRequired()) {
            val confirmCallback = CalibrationConfirmCallback(
                viewModel,
                showCaliDataDialog,
                inProgress,
                showCaliNotComplete
            )
            getViewModelScope(viewModel).launch(
                block = CheckUnboundChannelsCoroutine(viewModel, confirmCallback, null)
            )
        } else {
            // With no channel check needed, the dialog flags are set here directly rather than
            // after the unbound-channel coroutine.
            showCaliDataDialog.value = true
            inProgress.value = false
        }
    }
}
