/*
 * Visibility predicate that returns true for any sensor data and telemetry, so it never hides
 * anything it is applied to.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object AlwaysVisiblePredicate : Function2<MeteorologicalSensorData, AircraftTelemetry, Boolean> {
    override fun invoke(p1: MeteorologicalSensorData, p2: AircraftTelemetry): Boolean = true
}
