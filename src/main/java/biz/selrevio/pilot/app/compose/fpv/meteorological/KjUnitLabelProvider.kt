/*
 * Supplies the fixed unit label "kJ" for any sensor reading and telemetry pair, reading neither
 * argument.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object KjUnitLabelProvider : Function2<MeteorologicalSensorData, AircraftTelemetry, String> {
    override fun invoke(p1: MeteorologicalSensorData, p2: AircraftTelemetry): String = "kJ"
}
