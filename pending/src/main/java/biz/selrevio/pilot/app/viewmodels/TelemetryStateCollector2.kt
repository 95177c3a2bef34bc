/*
 * Calls resetStateOnStop on the telemetry view model for every play state emission, without
 * checking the state.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController

class TelemetryStateCollector2(
    private val controller: TelemetryController,
    private val viewModel: TelemetryViewModel
) {
    suspend fun run() {
        controller.playStateFlow.collect { viewModel.resetStateOnStop() }
    }
}
