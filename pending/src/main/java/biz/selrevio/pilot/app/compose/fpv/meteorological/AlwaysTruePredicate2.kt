/*
 * Defines a private predicate over sensor data and telemetry that ignores both arguments and
 * always returns true.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

private val AlwaysTruePredicate: (sensorData: MeteorologicalSensorData, telemetry: AircraftTelemetry) -> Boolean = { _, _ -> true }
