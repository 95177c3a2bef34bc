package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.LoiterBrkAccelWriteJob
import kotlinx.coroutines.launch
import app.logfile.SpeedUnit
import flightsetting.ui.ComposeTextUtils

/**
 * Callback from the input field of the LoiterBrkAccel parameter.
 *
 * Converts the entered number with the current [speedUnit], writes it through [viewModel]
 * and reports a PARAM_SET event. Input that is not a number is ignored.
 */
class SpeedUnitInputHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val speedUnit: State<SpeedUnit>
) : (String) -> Unit {
    override fun invoke(text: String) {
        val value = text.toFloatOrNull()
        // Blank or non-numeric text, such as "12a", writes nothing and reports no event.
        if (value != null) {
            val converted = ComposeTextUtils.convertSpeed(value, speedUnit.value)
            // The write runs in viewModelScope; the event below is reported without waiting, so it
            // is sent whether or not the write succeeds.
            viewModel.viewModelScope.launch(block = LoiterBrkAccelWriteJob(viewModel, converted, null))
            val eventType = FlyEvent.EvenType.PARAM_SET.value
            val planeInfo = viewModel.getPlaneBasicInfo()
            // The reported value is the converted number, not the text as typed.
            val paramSet = FlyEvent.FlyParamSet("LoiterBrkAccel", converted.toString(), planeInfo)
            viewModel.eventReporter.report(paramSet, eventType)
        }
    }
}
