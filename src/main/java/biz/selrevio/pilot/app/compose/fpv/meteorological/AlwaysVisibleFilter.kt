/*
 * Ignores both the sensor data and the telemetry and always returns true, so any check built on it
 * passes for every reading.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object AlwaysVisibleFilter : (MeteorologicalSensorData, AircraftTelemetry) -> Boolean {
    override fun invoke(
        sensorData: MeteorologicalSensorData,
        aircraftTelemetry: AircraftTelemetry,
    ): Boolean = true
}
