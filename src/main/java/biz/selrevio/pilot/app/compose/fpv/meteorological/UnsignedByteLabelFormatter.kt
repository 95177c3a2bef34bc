/*
 * Prints uvIndex as a whole number masked to its low eight bits, so the output is always between 0
 * and 255 and a stored -1 prints "255".
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object UnsignedByteLabelFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(s: MeteorologicalSensorData, telemetry: AircraftTelemetry): String = "%d".format(s.uvIndex.toInt() and 0xFF)
}
