/*
 * Formats solar radiation to one decimal without a unit, e.g. 512.34 gives "512.3", using the
 * default locale.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object FormatOneDecimalValue : Function2<MeteorologicalSensorData, AircraftTelemetry, String> {
    override fun invoke(
        sd: MeteorologicalSensorData,
        telemetry: AircraftTelemetry,
    ) = "%.1f".format(sd.solarRadiationWM2)
}
