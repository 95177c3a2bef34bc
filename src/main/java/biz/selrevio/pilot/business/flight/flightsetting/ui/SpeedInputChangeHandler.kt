/*
 * Parses typed text as a float and, only when parsing succeeds, converts it with
 * ComposeTextUtils.convertSpeed for the current speed unit and passes the result to setWpRadius.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import app.logfile.SpeedUnit
import flightsetting.ui.ComposeTextUtils

class SpeedInputChangeHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val speedUnitDelegate: State<SpeedUnit>
) : (String) -> Unit {
    override fun invoke(input: String) {
        val speedFloat = input.toFloatOrNull()
        // Text such as "abc" or "1.2.3" parses to null and is ignored, so such partial input never
        // reaches the view model.
        if (speedFloat != null) {
            val radiusCm = ComposeTextUtils.convertSpeed(input.toFloat(), speedUnitDelegate.value).toFloat()
            viewModel.setWpRadius(radiusCm)
        }
    }
}
