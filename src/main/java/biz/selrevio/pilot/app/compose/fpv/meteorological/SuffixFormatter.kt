package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Unit label: the degree sign. */
val SuffixFormatter: (MeteorologicalSensorData, AircraftTelemetry) -> String = { _, _ -> "°" }
