/*
 * Parses text typed for LoiterAccMax and converts it for the current speed unit. It then sends the
 * converted value to the flight control view model in a coroutine and reports a parameter-set
 * event carrying that same converted value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.logfile.SpeedUnit
import app.ui.screens.isNumeric
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.launch

/**
 * LoiterAccMax 输入处理器
 */
class LoiterAccMaxInputHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val speedUnit: State<SpeedUnit>
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Non-numeric or unparsable input is dropped: nothing is sent and no event is reported.
        if (input.isNumeric()) {
            val setParamValue = input.toDoubleOrNull()
            if (setParamValue != null) {
                val dbValue = ComposeTextUtils.convertSpeed(
                    setParamValue.toFloat(),
                    speedUnit.value
                )
                viewModel.viewModelScope.launch {
                    viewModel.loiterAccMaxUpdate(dbValue)
                }
                // The report runs right after launch, not after the update finishes, so it goes
                // out whatever the update's outcome.
                viewModel.eventReporter.report(
                    FlyEvent.FlyParamSet(
                        "LoiterAccMax",
                        dbValue.toString(),
                        viewModel.planeBasicInfo
                    ),
                    FlyEvent.EvenType.PARAM_SET.value
                )
            }
        }
    }
}
