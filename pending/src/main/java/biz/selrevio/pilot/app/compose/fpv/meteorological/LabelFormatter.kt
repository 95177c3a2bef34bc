package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/** Unit label taken from the formatted visibility distance. */
val LabelFormatter: (MeteorologicalSensorData, AircraftTelemetry) -> String = { r, _ ->
    MetFieldSpecs.formatDistance(r.visibilityM).second
}
