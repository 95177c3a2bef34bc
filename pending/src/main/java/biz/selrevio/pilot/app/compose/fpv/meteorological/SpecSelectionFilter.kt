/*
 * A predicate that keeps a MetFieldSpec only when its key is in selectedKeys and its isAvailable
 * function returns true for the captured sensor data and telemetry.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry

import kotlin.jvm.internal.Lambda

import weather.WeatherSensorData

class SpecSelectionFilter(
    private val selectedKeys: Set<String>,
    private val sensorData: WeatherSensorData,
    private val aircraftTelemetry: AircraftTelemetry
) : Lambda<Boolean>(1), Function1<MetFieldSpec, Boolean> {
    override fun invoke(spec: MetFieldSpec): Boolean {
        // Membership is checked first, so isAvailable is never called for unselected keys. A
        // selected spec that reports itself unavailable is still dropped.
        return if (selectedKeys.contains(spec.key)) {
            (spec.isAvailable.invoke(sensorData, aircraftTelemetry) as Boolean)
        } else {
            false
        }
    }
}
