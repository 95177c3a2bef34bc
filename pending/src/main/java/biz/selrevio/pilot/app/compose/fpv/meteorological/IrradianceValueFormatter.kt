/*
 * Formats irradiance with one decimal followed directly by W/m², with no space, and ignores
 * telemetry. For example, 12.34 becomes 12.3W/m² where the locale uses a decimal point.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry

import kotlin.jvm.internal.Lambda

import weather.WeatherSensorData

class IrradianceValueFormatter : Lambda<String>(2), Function2<WeatherSensorData, AircraftTelemetry, String> {
    override fun invoke(s: WeatherSensorData, telemetry: AircraftTelemetry): String {
        return String.format("%.1fW/m²", s.irradiance)
    }

    companion object {
        @JvmField
        val INSTANCE = IrradianceValueFormatter()
    }
}
