/*
 * Formats relativeWindDirDeg as an integer string, with telemetry ignored.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/**
 * toInt truncates the value, for example 359.7 becomes 359. Masking with 0xFFFF keeps the low 16
 * bits, so -1 prints as 65535.
 */
internal object FormatDataCountText : (MeteorologicalSensorData, AircraftTelemetry) -> String { override fun invoke(s: MeteorologicalSensorData, telemetry: AircraftTelemetry): String = "%d".format(s.relativeWindDirDeg.toInt() and 0xFFFF) }
