/*
 * Defines a label function that always returns "m/s", ignoring sensor data and telemetry.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

private val SpeedUnitLabel: (sensorData: MeteorologicalSensorData, telemetry: AircraftTelemetry) -> String = { _, _ -> "m/s" }
