/*
 * Formats the telemetry altitude with one decimal and no unit, in the default locale; for example,
 * 7.04 gives "7.0".
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object OneDecimalValueFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(sensor: MeteorologicalSensorData, t: AircraftTelemetry): String = "%.1f".format(t.altitude)
}
