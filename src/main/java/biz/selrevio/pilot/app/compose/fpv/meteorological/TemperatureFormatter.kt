package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Telemetry heading with no decimal places and a degree-sign suffix. */
val TemperatureFormatter: (MeteorologicalSensorData, AircraftTelemetry) -> String = { _, t ->
    "%.0f°".format(t.heading)
}
