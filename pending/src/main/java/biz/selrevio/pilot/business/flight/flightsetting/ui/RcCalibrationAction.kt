/*
 * Callback run when RC calibration is confirmed: it starts a coroutine that sends RC channel data,
 * reports a parameter-set event and an RC calibration success event, then closes the dialog and
 * marks the work as in progress.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SendRcChannelsCoroutine
import kotlinx.coroutines.launch

class RcCalibrationAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCalibrationDialog: MutableState<Boolean>,
    private val inProgress: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        getViewModelScope(viewModel).launch(block = SendRcChannelsCoroutine(viewModel))
        val eventType = FlyEvent.EvenType.PARAM_SET.value
        val basicInfo = viewModel.getPlaneBasicInfo()
        // The unsigned literal 10u becomes the plain decimal text "10", so the reported value is
        // that string.
        val flyParamSetData = FlyEvent.FlyParamSet("RcChannelRate", 10u.toString(), basicInfo)
        viewModel.eventReporter.report(flyParamSetData, eventType)
        viewModel.launchCalibrationReport(
            FlyEvent.CalibrationType.RC,
            FlyEvent.CalibrationStatus.SUCCESS
        )
        // The coroutine launched above runs on its own, so these state changes happen without
        // waiting for it to finish.
        showCalibrationDialog.value = false
        inProgress.value = true
    }
}
