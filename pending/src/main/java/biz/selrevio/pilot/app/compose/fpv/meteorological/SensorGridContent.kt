/*
 * Wraps a SensorList call as a (Composer, Int) content lambda, holding the selected keys, sensor
 * and telemetry data and grid layout values.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.airspace.database.AircraftTelemetry
import messages.MeteorologicalSensorData

/**
 * Content lambda delegating to [SensorList] with the captured arguments
 * and a pre-captured [outerChanged] value.
 */
class SensorGridContent(
    private val selectedKeys: Set<String>,
    private val sensorData: MeteorologicalSensorData,
    private val aircraftTelemetry: AircraftTelemetry,
    private val isCompact: Boolean,
    private val gridColumns: Int,
    private val outerChanged: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * changed is unused; the flags passed are outerChanged with bit 0 set via updateChangedFlags,
     * so SensorList does not skip.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // defaultMask goes through unchanged as the last argument, after the flags.
        SensorList(
            selectedKeys,
            sensorData,
            aircraftTelemetry,
            isCompact,
            gridColumns,
            composer,
            updateChangedFlags(outerChanged or 1),
            defaultMask,
        )
    }
}
