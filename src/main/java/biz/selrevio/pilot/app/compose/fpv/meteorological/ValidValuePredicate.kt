package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Returns true if the telemetry heading is present and finite. */
val ValidValuePredicate: (MeteorologicalSensorData, AircraftTelemetry) -> Boolean = { _, t ->
    val h = t.heading
    h != null && !h.isNaN() && !h.isInfinite()
}
