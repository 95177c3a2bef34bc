/*
 * Formats illuminanceLux rounded to a whole number with "lux" appended without a space, so 123.6
 * becomes "124lux". Telemetry is ignored.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

internal object FormatLuxValue : (MeteorologicalSensorData, AircraftTelemetry) -> String { override fun invoke(s: MeteorologicalSensorData, telemetry: AircraftTelemetry): String = "%.0flux".format(s.illuminanceLux) }
