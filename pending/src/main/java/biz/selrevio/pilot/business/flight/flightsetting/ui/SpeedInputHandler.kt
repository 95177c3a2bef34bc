/*
 * Returns a text-input handler that parses the typed speed and ignores anything unparseable or
 * outside 5 to 100. It converts the rest with the current unit, stores the rounded value as the
 * maximum air speed and reports a parameter-set event.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.State
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import conversions.convertSpeed
import kotlin.math.roundToInt
import app.logfile.SpeedUnit

/**
 * Handler for speed input field with validation and unit conversion.
 */
fun SpeedInputHandler(
    model: FlightControlSettingViewModel,
    speedUnit: State<SpeedUnit>,
): (String) -> Unit = { input ->
    val speed = input.toFloatOrNull()
    if (speed != null) {
        // Only values between 5 and 100 are written
        if (speed in 5.0f..100.0f) {
            val unit = speedUnit.value
            // The converted value is rounded with roundToInt, so a result of 12.5 is stored and
            // reported as 13.
            val maxAirSpeed = convertSpeed(speed, unit).roundToInt()
            model.setMaxAirSpeed(maxAirSpeed)
            val eventType = FlyEvent.EvenType.PARAM_SET.value
            val paramSet = FlyEvent.FlyParamSet("MaxAirSpeed", maxAirSpeed.toString(), model.planeBasicInfo())
            model.flyEventReporter.report(paramSet, eventType)
        }
    }
}
