package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Unit label: always "lux". */
val LuxLabelFormatter: (MeteorologicalSensorData, AircraftTelemetry) -> String = { _, _ -> "lux" }
