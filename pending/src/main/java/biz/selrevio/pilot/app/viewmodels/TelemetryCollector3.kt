/*
 * Collects the telemetry controller's battery flow and hands each emission to a
 * TelemetryFlowCollector bound to the view model. The call suspends until that flow completes or
 * the coroutine is cancelled.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController
import kotlinx.coroutines.CoroutineScope

class TelemetryCollector3(
    private val controller: TelemetryController,
    private val viewModel: TelemetryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.batteryFlow.collect(TelemetryFlowCollector(viewModel, 8))
    }
}
