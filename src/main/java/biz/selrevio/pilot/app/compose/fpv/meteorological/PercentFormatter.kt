/*
 * Formats relative humidity as a whole-number percentage, so 45.6 becomes "46%"; only the sensor
 * data affects the result.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object PercentFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(
        sensorData: MeteorologicalSensorData,
        telemetry: AircraftTelemetry
    ): String =
        "%.0f%%".format(sensorData.relativeHumidityPct)
}
