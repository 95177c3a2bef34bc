/*
 * Predicate over sensor data and telemetry that ignores both arguments and returns true for every
 * input.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

internal object AlwaysTrueLambda : (MeteorologicalSensorData, AircraftTelemetry) -> Boolean { override fun invoke(data: MeteorologicalSensorData, telemetry: AircraftTelemetry): Boolean = true }
