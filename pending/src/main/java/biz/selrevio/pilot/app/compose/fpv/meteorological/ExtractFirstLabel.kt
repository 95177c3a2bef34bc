/*
 * Produces a text label from sensor data: the first component of what MetFieldSpecs.formatDistance
 * returns for visibilityM, with telemetry not read.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

internal object ExtractFirstLabel : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override fun invoke(s: MeteorologicalSensorData, telemetry: AircraftTelemetry): String {
        val result = MetFieldSpecs.formatDistance(s.visibilityM).first
        return result
    }
}
