/*
 * Accepts a sample only when the telemetry altitude is present and finite. For example, null, NaN
 * or infinity gives false, and 120.5 gives true.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object FiniteValueFilter : (MeteorologicalSensorData, AircraftTelemetry) -> Boolean {
    override fun invoke(sensorData: MeteorologicalSensorData, t: AircraftTelemetry): Boolean {
        val rawFields = MetFieldSpecs.rawFields
        return t.altitude?.let { !it.isNaN() && !it.isInfinite() } ?: false
    }
}
