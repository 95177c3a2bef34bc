/*
 * Formats the sensor's relativeWindSpeedMS with one decimal and no unit, in the default locale;
 * for example, 3.46 gives "3.5".
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object OneDecimalFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(s: MeteorologicalSensorData, telemetry: AircraftTelemetry): String = "%.1f".format(s.relativeWindSpeedMS)
}
