/*
 * Returns the fixed unit text W/m² regardless of the sensor data and telemetry passed in.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object IrradianceUnitLabel2 : Function2<MeteorologicalSensorData, AircraftTelemetry, String> {
    override fun invoke(
        sd: MeteorologicalSensorData,
        telemetry: AircraftTelemetry,
    ) = "W/m²"
}
