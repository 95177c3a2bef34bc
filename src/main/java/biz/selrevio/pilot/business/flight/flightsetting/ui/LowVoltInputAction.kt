/*
 * Text-input handler for the low-voltage setting. Input that is numeric and parses to a float is
 * written through FlightControlSetValueCoroutine and reported as a LowVolt parameter-set event.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import app.ui.screens.isNumeric
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSetValueCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.launch

class LowVoltInputAction(
    private val viewModel: FlightControlSettingViewModel
) : Function1<String, Unit> {
    override fun invoke(voltageInput: String) {
        // Input that fails isNumeric, or parses to null, is dropped with no write and no event.
        if (voltageInput.isNumeric()) {
            val newVoltage = voltageInput.toFloatOrNull()
            if (newVoltage != null) {
                // The event is reported right after the launch, before the write completes.
                viewModel.viewModelScope.launch { FlightControlSetValueCoroutine(viewModel, newVoltage).run() }
                val eventType = FlyEvent.EvenType.PARAM_SET.value
                val basicInfo = viewModel.planeBasicInfo
                val eventData = FlyEvent.FlyParamSet("LowVolt", newVoltage.toString(), basicInfo)
                viewModel.eventReportHandle.reportEvent(eventData, eventType)
            }
        }
    }
}
