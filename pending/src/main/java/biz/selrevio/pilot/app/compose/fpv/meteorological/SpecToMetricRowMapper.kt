/*
 * Turns a MetFieldSpec into a MetItem. It runs the spec's formatValue on the captured sensor data
 * and telemetry, then copies key, label and iconRes over unchanged.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry

import kotlin.jvm.internal.Lambda

import weather.WeatherSensorData

class SpecToMetricRowMapper(
    private val sensorData: WeatherSensorData,
    private val aircraftTelemetry: AircraftTelemetry
) : Lambda<MetItem>(1), Function1<MetFieldSpec, MetItem> {
    override fun invoke(spec: MetFieldSpec): MetItem {
        // The cast throws ClassCastException if formatValue returns something other than a String.
        val s = spec.formatValue.invoke(sensorData, aircraftTelemetry) as String
        val key = spec.key
        val label = spec.label
        val iconRes = spec.iconRes
        return MetItem(key, label, s, iconRes)
    }
}
