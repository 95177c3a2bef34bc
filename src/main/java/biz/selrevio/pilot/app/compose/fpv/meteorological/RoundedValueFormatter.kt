/*
 * Formats the dust concentration as a whole number with no unit, rounding halves up, so 12.5
 * becomes "13"; telemetry is not read.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object RoundedValueFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(
        sensorData: MeteorologicalSensorData,
        telemetry: AircraftTelemetry
    ): String =
        "%.0f".format(sensorData.dustConcentrationUgM3)
}
