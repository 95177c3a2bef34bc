/*
 * Provides a fixed unit suffix for label slots, returning the same text whatever the sensor
 * reading or telemetry passed in.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Degree unit text. */
object DegreeUnitLabel : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(sensorData: MeteorologicalSensorData, aircraftTelemetry: AircraftTelemetry): String = "°"
}
