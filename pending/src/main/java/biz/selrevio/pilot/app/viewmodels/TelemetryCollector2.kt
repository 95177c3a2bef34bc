/*
 * Collects the telemetry controller's attitude flow, handing every emitted value to one
 * TelemetryFlowCollector bound to the view model.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController

class TelemetryCollector2(
    private val controller: TelemetryController,
    private val viewModel: TelemetryViewModel
) {

    suspend operator fun invoke() {

        controller.attitudeFlow.collect(TelemetryFlowCollector(viewModel))

    }

}
