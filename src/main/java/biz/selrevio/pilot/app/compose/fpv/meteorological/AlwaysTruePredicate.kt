/*
 * Predicate over a sensor sample and its telemetry that returns true for every pair without
 * reading either one.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object AlwaysTruePredicate : (MeteorologicalSensorData, AircraftTelemetry) -> Boolean {
    override fun invoke(sensorData: MeteorologicalSensorData, telemetry: AircraftTelemetry): Boolean = true
}
