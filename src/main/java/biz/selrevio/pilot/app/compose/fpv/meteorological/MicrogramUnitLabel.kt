/*
 * A unit supplier that returns the fixed string μg/m³ for any sensor data and telemetry. It has
 * the same two-argument shape as the detailUnit calls in SpecToItemMapper.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object MicrogramUnitLabel : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(
        sensorData: MeteorologicalSensorData,
        aircraftTelemetry: AircraftTelemetry,
    ): String = "μg/m³"
}
