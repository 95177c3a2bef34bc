/*
 * Turns a MetFieldSpec into a MetDetailItem. It copies key, abbr, labelRes and iconRes, and
 * computes value and unit by calling the spec's detailValue and detailUnit with the captured
 * sensor data and telemetry. Both functions are called again on every mapping.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

class SpecToItemMapper(
    private val sensorData: MeteorologicalSensorData,
    private val aircraftTelemetry: AircraftTelemetry,
) : (MetFieldSpec) -> MetDetailItem {
    override fun invoke(spec: MetFieldSpec): MetDetailItem {
        return MetDetailItem(
            key = spec.key,
            abbr = spec.abbr,
            labelRes = spec.labelRes,
            value = spec.detailValue.invoke(sensorData, aircraftTelemetry),
            unit = spec.detailUnit.invoke(sensorData, aircraftTelemetry),
            iconRes = spec.iconRes,
        )
    }
}
