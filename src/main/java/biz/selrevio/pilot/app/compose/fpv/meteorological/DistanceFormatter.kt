/*
 * Formats only the telemetry altitude, with one decimal and an m suffix in the default locale; for
 * example, 12.34 becomes "12.3m".
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object DistanceFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(sensor: MeteorologicalSensorData, t: AircraftTelemetry): String =
        "%.1fm".format(t.altitude)
}
