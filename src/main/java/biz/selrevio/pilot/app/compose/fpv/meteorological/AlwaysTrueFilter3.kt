/*
 * Predicate over a sensor reading and telemetry pair that ignores both arguments and returns true
 * for every input.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object AlwaysTrueFilter3 : (MeteorologicalSensorData, AircraftTelemetry) -> Boolean {
    override operator fun invoke(sensorData: MeteorologicalSensorData, flightData: AircraftTelemetry): Boolean = true
}
