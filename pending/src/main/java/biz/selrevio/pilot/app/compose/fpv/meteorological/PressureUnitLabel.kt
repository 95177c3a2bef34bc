/*
 * Returns the fixed unit text hPa for any sensor data and telemetry, so the unit can be drawn
 * apart from the number. INSTANCE is the shared object.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry

import kotlin.jvm.internal.Lambda

import weather.WeatherSensorData

class PressureUnitLabel : Lambda<String>(2), Function2<WeatherSensorData, AircraftTelemetry, String> {
    override fun invoke(sensorData: WeatherSensorData, telemetry: AircraftTelemetry): String {
        return "hPa"
    }

    companion object {
        @JvmField
        val INSTANCE = PressureUnitLabel()
    }
}
