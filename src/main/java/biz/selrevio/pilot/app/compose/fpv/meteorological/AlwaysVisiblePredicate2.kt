/*
 * Predicate over sensor data and aircraft telemetry that ignores both arguments and returns true
 * for every input.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object AlwaysVisiblePredicate2 : Function2<MeteorologicalSensorData, AircraftTelemetry, Boolean> {
    override fun invoke(
        sd: MeteorologicalSensorData,
        telemetry: AircraftTelemetry,
    ) = true
}
