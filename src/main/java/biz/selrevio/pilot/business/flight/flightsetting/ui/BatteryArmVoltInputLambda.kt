/*
 * Handles text entered as the battery arm voltage. It parses the string to a float and, on
 * success, launches updateVoltageFlowCoroutine with it and reports a parameter-set event named
 * BatteryArmVolt carrying the value and the plane's basic info.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.updateVoltageFlowCoroutine
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class BatteryArmVoltInputLambda(
    private val viewModel: FlightControlSettingViewModel
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(input: String) {
        val secondValue = input.let {
            // Text that does not parse, such as "abc" or "12,5", prints the stack trace and yields
            // null, so nothing is sent or reported.
            try {
                it.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (secondValue != null) {
            viewModel.viewModelScope.launch {
                updateVoltageFlowCoroutine(viewModel, secondValue)
            }
            // The report goes out without waiting for the update coroutine.
            viewModel.eventReportHandle.reportEvent(
                FlyEvent.FlyParamSet(
                    "BatteryArmVolt", "$secondValue",
                    viewModel.planeBasicInfo
                ), FlyEvent.EvenType.PARAM_SET.value
            )
        }
    }
}
