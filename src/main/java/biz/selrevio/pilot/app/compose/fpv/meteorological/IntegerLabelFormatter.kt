/*
 * Formats pm1UgM3 with no decimals, rounding half up in the default locale, so 12.5 gives "13".
 * Telemetry is unused.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object IntegerLabelFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override operator fun invoke(sensorData: MeteorologicalSensorData, flightData: AircraftTelemetry): String = "%.0f".format(sensorData.pm1UgM3)
}
