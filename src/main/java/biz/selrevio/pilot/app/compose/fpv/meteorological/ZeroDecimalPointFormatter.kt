/*
 * Formats the telemetry heading as a whole number, rounding half up, so 179.6 gives "180". Sensor
 * data is unused.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object ZeroDecimalPointFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override operator fun invoke(sensorData: MeteorologicalSensorData, flightData: AircraftTelemetry): String = "%.0f".format(flightData.heading)
}
