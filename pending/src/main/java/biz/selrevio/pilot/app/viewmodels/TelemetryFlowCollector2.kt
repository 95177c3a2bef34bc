/*
 * Collects the telemetry controller's playback speed flow into the view model through a
 * TelemetryFlowCollector built with the value 2, suspending while the flow stays active.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController

private suspend fun TelemetryFlowCollector2(telemetryController: TelemetryController, viewModel: TelemetryViewModel) {
    telemetryController.playbackSpeedFlow.collect(TelemetryFlowCollector(viewModel, 2))
}
