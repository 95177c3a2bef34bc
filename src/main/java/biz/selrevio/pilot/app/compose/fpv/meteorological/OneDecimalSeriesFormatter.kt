/*
 * Formats dailyRadiationKj to one decimal with no unit, so 4.26 gives "4.3", or "4,3" under a
 * comma-decimal default locale.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object OneDecimalSeriesFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override operator fun invoke(sensorData: MeteorologicalSensorData, flightData: AircraftTelemetry): String = "%.1f".format(sensorData.dailyRadiationKj)
}
