/*
 * Filter that includes every sensor reading and telemetry pair, returning true without reading
 * either argument.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object AlwaysIncludeFilter2 : Function2<MeteorologicalSensorData, AircraftTelemetry, Boolean> {
    override fun invoke(p1: MeteorologicalSensorData, p2: AircraftTelemetry): Boolean = true
}
