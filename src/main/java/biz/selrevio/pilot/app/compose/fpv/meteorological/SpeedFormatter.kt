/*
 * Formats the sensor's relativeWindSpeedMS with one decimal and an m/s suffix in the default
 * locale; for example, 2.96 gives "3.0m/s".
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object SpeedFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(s: MeteorologicalSensorData, telemetry: AircraftTelemetry): String =
        "%.1fm/s".format(s.relativeWindSpeedMS)
}
