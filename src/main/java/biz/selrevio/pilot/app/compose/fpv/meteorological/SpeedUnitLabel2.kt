/*
 * Returns the fixed unit text m/s regardless of the sensor data and telemetry passed in.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object SpeedUnitLabel2 : Function2<MeteorologicalSensorData, AircraftTelemetry, String> {
    override fun invoke(
        sd: MeteorologicalSensorData,
        telemetry: AircraftTelemetry,
    ) = "m/s"
}
