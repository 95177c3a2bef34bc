/*
 * Formats true wind speed to one decimal with an m/s suffix, so 3.46 becomes "3.5m/s"; the
 * separator follows the default locale.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object SpeedLabelFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(
        sensorData: MeteorologicalSensorData,
        telemetry: AircraftTelemetry
    ): String = "%.1fm/s".format(sensorData.trueWindSpeedMS)
}
