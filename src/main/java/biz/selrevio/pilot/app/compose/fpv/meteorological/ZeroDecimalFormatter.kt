package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Sensor value with no decimal places. */
val ZeroDecimalFormatter: (MeteorologicalSensorData, AircraftTelemetry) -> String = { r, _ ->
    "%.0f".format(r.illuminanceLux)
}
