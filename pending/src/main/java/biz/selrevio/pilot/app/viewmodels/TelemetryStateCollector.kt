package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController

/**
 * TelemetryStateCollector - Collects the telemetry controller's distance flow into the view model.
 * 
 * The flow never completes, so this function never returns normally.
 * 
 * @param telemetryController The telemetry controller to collect state from
 * @param viewModel The TelemetryViewModel to dispatch actions to
 */
private suspend fun TelemetryStateCollector(
    telemetryController: TelemetryController,
    viewModel: TelemetryViewModel
) {
    // Passes 1 to TelemetryFlowCollector; the playback speed flow passes 2 to the same collector
    // type.
    telemetryController.distanceFlow.collect(TelemetryFlowCollector(viewModel, 1))
}
