/*
 * Formats airTemperatureC with one decimal and a ℃ suffix, so 21.46 gives 21.5℃. Telemetry is
 * ignored, and the decimal separator follows the default locale.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object TemperatureLabelFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(
        sensorData: MeteorologicalSensorData,
        aircraftTelemetry: AircraftTelemetry,
    ): String = "%.1f℃".format(sensorData.airTemperatureC)
}
