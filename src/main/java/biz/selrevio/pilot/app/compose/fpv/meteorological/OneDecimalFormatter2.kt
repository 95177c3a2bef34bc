package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Sensor value with one decimal place. */
val OneDecimalFormatter2: (MeteorologicalSensorData, AircraftTelemetry) -> String = { r, _ ->
    "%.1f".format(r.airTemperatureC)
}
