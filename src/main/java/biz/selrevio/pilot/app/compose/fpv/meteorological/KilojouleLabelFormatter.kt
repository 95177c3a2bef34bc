/*
 * Formats dailyRadiationKj to one decimal and appends kJ with no space, so 4.26 gives "4.3kJ".
 * Telemetry is unused.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

object KilojouleLabelFormatter : (MeteorologicalSensorData, AircraftTelemetry) -> String {
    override operator fun invoke(sensorData: MeteorologicalSensorData, flightData: AircraftTelemetry): String = "%.1fkJ".format(sensorData.dailyRadiationKj)
}
