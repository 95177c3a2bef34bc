/*
 * Refreshes the telemetry view model's flying stats each time the controller's VFR HUD flow emits.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController

class TelemetryFlowObserver(
    private val controller: TelemetryController,
    private val viewModel: TelemetryViewModel
) {
    suspend fun observe() {
        controller.vfrHudFlow.collect { viewModel.updateFlyingStats() }
    }
}
