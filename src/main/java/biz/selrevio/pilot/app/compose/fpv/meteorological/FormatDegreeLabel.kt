/*
 * Labels a reading's true wind direction as a whole number followed by a degree sign. The mask
 * keeps only the low 16 bits, so an int of -1 shows as 65535°.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object FormatDegreeLabel : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(sensorData: MeteorologicalSensorData, aircraftTelemetry: AircraftTelemetry): String {
        val value = sensorData.trueWindDirDeg.toInt() and 0xffff

        return "%d°".format(value)
    }
}
