/*
 * Formats a reading's PM10 value with no decimal places, rounding half up in the default locale,
 * so 12.5 becomes 13.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object FormatMetricLabel : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(sensorData: MeteorologicalSensorData, aircraftTelemetry: AircraftTelemetry): String {
        return "%.0f".format(sensorData.pm10UgM3)
    }
}
