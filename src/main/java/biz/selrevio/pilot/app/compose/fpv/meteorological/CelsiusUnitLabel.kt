/*
 * Provides a fixed unit suffix for a reading-and-telemetry label slot, returning the same constant
 * text and ignoring both arguments.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Celsius unit. */
object CelsiusUnitLabel : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(sensorData: MeteorologicalSensorData, aircraftTelemetry: AircraftTelemetry): String  = "℃"
}
