/*
 * Renders pm1UgM3 as a whole number, rounding half up. Its output matches IntegerLabelFormatter
 * for the same reading, and telemetry is ignored.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object IntegerSeriesFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override operator fun invoke(sensorData: MeteorologicalSensorData, flightData: AircraftTelemetry): String = "%.0f".format(sensorData.pm1UgM3)
}
