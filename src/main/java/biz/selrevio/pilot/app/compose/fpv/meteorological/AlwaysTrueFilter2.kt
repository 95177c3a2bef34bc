package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Availability predicate that is always true. */
val AlwaysTrueFilter2: (MeteorologicalSensorData, AircraftTelemetry) -> Boolean = { _, _ -> true }
