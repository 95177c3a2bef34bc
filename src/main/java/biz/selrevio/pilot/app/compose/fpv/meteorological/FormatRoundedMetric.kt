/*
 * Renders the PM10 reading as a whole number through the default-locale formatter, which rounds
 * half up, so 7.49 gives 7 and 7.5 gives 8.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object FormatRoundedMetric : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(sensorData: MeteorologicalSensorData, aircraftTelemetry: AircraftTelemetry): String {
        return "%.0f".format(sensorData.pm10UgM3)
    }
}
