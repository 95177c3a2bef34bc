/*
 * Provides a predicate over a meteorological reading and a telemetry sample that reads neither
 * argument, so a filter using it keeps every pair.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Always returns true, whatever the data. */
object AlwaysTrueSelector2 : (MeteorologicalSensorData, AircraftTelemetry) -> Boolean {
    override fun invoke(sensorData: MeteorologicalSensorData, aircraftTelemetry: AircraftTelemetry): Boolean = true
}
