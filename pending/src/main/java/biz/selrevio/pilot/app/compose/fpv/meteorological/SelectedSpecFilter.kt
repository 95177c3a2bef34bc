/*
 * Accepts a spec only if its key is in selectedKeys and its visible predicate holds for the
 * captured data. Because of &&, the predicate is never called for unselected keys, and an empty
 * key set rejects every spec.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

class SelectedSpecFilter(
    private val selectedKeys: Set<String>,
    private val sensorData: MeteorologicalSensorData,
    private val aircraftTelemetry: AircraftTelemetry,
) : (MetFieldSpec) -> Boolean {
    override fun invoke(spec: MetFieldSpec): Boolean = spec.key in selectedKeys && spec.visible.invoke(sensorData, aircraftTelemetry)
}
