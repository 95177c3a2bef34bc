/*
 * Label function that ignores its sensor and telemetry arguments and returns the degree sign for
 * every input.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object DegreeLabelFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override operator fun invoke(sensorData: MeteorologicalSensorData, flightData: AircraftTelemetry): String = "°"
}
