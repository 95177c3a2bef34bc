/*
 * Labels the true wind direction as a bare integer with no unit, masked to the low 16 bits, so
 * values run from 0 to 65535; for example, 90 stays 90.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object FormatIntegerLabel2 : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(sensorData: MeteorologicalSensorData, aircraftTelemetry: AircraftTelemetry): String {
        val value = sensorData.trueWindDirDeg.toInt() and 0xffff
        return "%d".format(value)
    }
}
