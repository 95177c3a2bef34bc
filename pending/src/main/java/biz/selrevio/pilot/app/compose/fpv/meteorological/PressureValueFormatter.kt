/*
 * Formats pressure with one decimal followed directly by hPa, with no space, and ignores
 * telemetry. For example, 1013.44 becomes 1013.4hPa where the locale uses a decimal point.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry

import kotlin.jvm.internal.Lambda

import weather.WeatherSensorData

class PressureValueFormatter : Lambda<String>(2), Function2<WeatherSensorData, AircraftTelemetry, String> {
    override fun invoke(s: WeatherSensorData, telemetry: AircraftTelemetry): String {
        return String.format("%.1fhPa", s.pressure)
    }

    companion object {
        @JvmField
        val INSTANCE = PressureValueFormatter()
    }
}
