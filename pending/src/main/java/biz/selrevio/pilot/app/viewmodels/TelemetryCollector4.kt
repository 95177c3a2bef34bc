/*
 * Feeds the GPS raw flow into the telemetry view model; run suspends until the flow completes.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController

internal class TelemetryCollector4(
    private val controller: TelemetryController,
    private val viewModel: TelemetryViewModel
) {
    suspend fun run() {
        controller.gpsRawFlow.collect(
            TelemetryFlowCollector(viewModel, 9)
        )
    }
}
