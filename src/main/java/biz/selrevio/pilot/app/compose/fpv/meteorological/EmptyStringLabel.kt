/*
 * Defines a label function that always returns an empty string, ignoring sensor data and
 * telemetry.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

private val EmptyStringLabel: (sensorData: MeteorologicalSensorData, telemetry: AircraftTelemetry) -> String = { _, _ -> "" }
