/*
 * Returns the fixed unit string "μg/m³" whatever sensor reading or telemetry it receives.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object MicrogramLabelFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override operator fun invoke(sensorData: MeteorologicalSensorData, flightData: AircraftTelemetry): String = "μg/m³"
}
