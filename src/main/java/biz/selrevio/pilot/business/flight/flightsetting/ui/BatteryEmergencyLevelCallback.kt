/*
 * Turns a typed string into a battery emergency level. Text that passes isNumeric and parses as a
 * Float goes to setEmergencyParam on the view model's scope, and the same value is reported as a
 * PARAM_SET FlyEvent. Any other input is ignored without feedback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.setEmergencyParam
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.screens.isNumeric

class BatteryEmergencyLevelCallback(
    private val viewModel: FlightControlSettingViewModel
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(input: String) {
        if (input.isNumeric()) {
            val number = input.toFloatOrNull()
            // Both checks must pass, so a string that isNumeric accepts but toFloatOrNull cannot
            // parse also does nothing.
            if (number != null) {
                val model = viewModel
                val floatValue = number.toFloat()
                // launch does not wait, so the event below is reported whether or not
                // setEmergencyParam has run or succeeded.
                model.viewModelScope.launch {
                    model.setEmergencyParam(floatValue)
                }
                val value = FlyEvent.EvenType.PARAM_SET.value
                val info = model.planeBasicInfo
                // Input "25" becomes 25.0f and is reported as "25.0" under the name
                // BatteryEmergencyLevel, together with planeBasicInfo.
                val paramSet = FlyEvent.FlyParamSet(
                    "BatteryEmergencyLevel",
                    floatValue.toString(),
                    info
                )
                model.eventReportHandle.reportEvent(paramSet, value)
            }
        }
    }
}
