/*
 * Formats dust concentration with no decimals, rounding half up, so 12.6 becomes "13"; the
 * telemetry argument is not read.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object FormatIntegerLabel : Function2<MeteorologicalSensorData, AircraftTelemetry, String> {
    override fun invoke(
        sd: MeteorologicalSensorData,
        telemetry: AircraftTelemetry,
    ) = "%.0f".format(sd.dustConcentrationUgM3)
}
