/*
 * Takes typed low-voltage text and, when it parses as a number, launches paramValueUpdater with
 * that float and reports a CrtLowVolt parameter-set event.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import app.ui.screens.isNumeric
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.paramValueUpdater
import kotlinx.coroutines.launch

class LowVoltageInputHandler(
    private val viewModel: FlightControlSettingViewModel,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // The text must pass both isNumeric and toFloatOrNull, and text failing either, such as
        // "abc", is dropped with no update and no event.
        if (input.isNumeric()) {
            val floatValue = input.toFloatOrNull()
            if (floatValue != null) {
                viewModel.viewModelScope.launch {
                    viewModel.paramValueUpdater(floatValue)
                }
                // The event is reported right after launching, without waiting for the update to
                // finish, so typing "3.5" reports "3.5" whatever the update's outcome.
                val eventType = FlyEvent.EvenType.PARAM_SET.value
                viewModel.eventReportHandle.reportEvent(
                    FlyEvent.FlyParamSet(
                        "CrtLowVolt",
                        floatValue.toString(),
                        viewModel.planeBasicInfo
                    ),
                    eventType
                )
            }
        }
    }
}
