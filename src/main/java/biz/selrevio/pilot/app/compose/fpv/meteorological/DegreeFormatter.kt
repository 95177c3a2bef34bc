/*
 * Formats relative wind direction as whole degrees with a degree sign, keeping only its low 16
 * bits, so 270 gives "270°".
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

private val DegreeFormatter: (sensorData: MeteorologicalSensorData, telemetry: AircraftTelemetry) -> String = { s, _ -> "%d°".format(65535 and s.relativeWindDirDeg.toInt()) }
