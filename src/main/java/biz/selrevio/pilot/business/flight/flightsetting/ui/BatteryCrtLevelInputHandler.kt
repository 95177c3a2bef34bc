/*
 * Handles typed battery level text. Text that passes isNumeric and parses as a Float is sent to
 * CrtUpdater in the view model scope. The same value is then reported as a BatteryCrtLevel
 * parameter-set event. Text that fails either check is dropped silently.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import app.ui.screens.isNumeric
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.CrtUpdater
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.launch

class BatteryCrtLevelInputHandler(
    private val viewModel: FlightControlSettingViewModel
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (input.isNumeric()) {
            // toFloatOrNull still guards against text that isNumeric accepts but Float cannot
            // parse.
            val floatValue = input.toFloatOrNull()
            if (floatValue != null) {
                viewModel.viewModelScope.launch { viewModel.CrtUpdater(floatValue) }
                // The event is reported without waiting for the update to finish. The value is
                // Float.toString, so the input "15" is reported as "15.0".
                viewModel.eventReportHandle.reportEvent(
                    FlyEvent.FlyParamSet("BatteryCrtLevel", floatValue.toString(), viewModel.planeBasicInfo),
                    FlyEvent.EvenType.PARAM_SET.value
                )
            }
        }
    }
}
