/*
 * Handles typed minimum air speed text. It parses the text and drops values outside the accepted
 * range, then converts the rest from the selected display unit into the base unit. The result goes
 * to a FlightControlSpeedRefreshCoroutine launched in viewModelScope, and the same value is
 * reported as a MinAirSpeed parameter-set event.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSpeedRefreshCoroutine
import common.SpeedConverter
import app.logfile.SpeedUnit
import kotlinx.coroutines.launch

class MinAirSpeedInputHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val speedUnit: State<SpeedUnit>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        val float = kotlin.text.z_2.M0(input)?.toFloat()
        // A null parse result ends the handler here, so nothing is launched and no event is
        // reported.
        float ?: return
        // Accepted range is 5..100 in the selected unit.
        if (float !in 5.0f..100.0f) return
        // The range check runs before conversion, so the 5..100 bounds apply to the number as
        // typed in the display unit, not to the converted value.
        val convertedSpeed = SpeedConverter.toBaseUnit(float, speedUnit.value)
        val roundedValue = androidx.work.impl.model.f_2.p0(convertedSpeed)
        viewModel.viewModelScope.launch(block = FlightControlSpeedRefreshCoroutine(viewModel, roundedValue))
        viewModel.eventReporter.report(FlyEvent.FlyParamSet("MinAirSpeed", roundedValue.toString(), viewModel.planeBasicInfo), FlyEvent.EvenType.PARAM_SET.value)
    }
}
