/*
 * Formats visibility in metres, using kilometres with one decimal from 1000 upward, so 1500 gives
 * "1.5km" and 850 gives "850m"; telemetry is ignored.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

private val DistanceFormatter: (sensorData: MeteorologicalSensorData, telemetry: AircraftTelemetry) -> String = { sensorData, _ ->
    MetFieldSpecs.getRawFields()
    val visibilityM = sensorData.visibilityM
    if (visibilityM >= 1000.0f) {
        "%.1fkm".format(visibilityM / 1000.0f)
    } else {
        "%.0fm".format(visibilityM)
    }
}
