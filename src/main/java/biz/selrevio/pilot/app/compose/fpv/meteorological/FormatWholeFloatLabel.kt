/*
 * Shows relative humidity as a whole number with no fraction, rounding half up, so 64.5 becomes
 * 65; the telemetry argument is ignored.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object FormatWholeFloatLabel : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(sensorData: MeteorologicalSensorData, aircraftTelemetry: AircraftTelemetry): String {
        return "%.0f".format(sensorData.relativeHumidityPct)
    }
}
