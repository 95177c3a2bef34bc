/*
 * Formats the sensor's irradiance with one decimal and no unit, and ignores the telemetry.
 * INSTANCE is the one shared object.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry

import kotlin.jvm.internal.Lambda

import weather.WeatherSensorData

class IrradianceNumberFormatter : Lambda<String>(2), Function2<WeatherSensorData, AircraftTelemetry, String> {
    override fun invoke(s: WeatherSensorData, telemetry: AircraftTelemetry): String {
        // String.format uses the default locale, so 12.34 gives 12.3 where the decimal separator
        // is a point and 12,3 where it is a comma.
        return String.format("%.1f", s.irradiance)
    }

    companion object {
        @JvmField
        val INSTANCE = IrradianceNumberFormatter()
    }
}
