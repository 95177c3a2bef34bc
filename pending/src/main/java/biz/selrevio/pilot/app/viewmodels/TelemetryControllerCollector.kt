/*
 * Routes every controller message into one TelemetryFlowCollector built with 0, the same collector
 * type TelemetryCollector uses with 3; run suspends while collection lasts.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController

/**
 * 收集 [TelemetryController.messageFlow]，交给 `TelemetryFlowCollector(viewModel, 0)` 处理。
 */
internal class TelemetryControllerCollector(
    private val viewModel: TelemetryViewModel,
    private val controller: TelemetryController,
) {
    suspend fun run() {
        controller.messageFlow.collect(TelemetryFlowCollector(viewModel, 0))
    }
}
