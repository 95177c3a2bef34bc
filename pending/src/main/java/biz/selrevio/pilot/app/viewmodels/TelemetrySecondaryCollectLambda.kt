/*
 * Suspends while collecting the telemetry controller's vehicleFlow, passing each value to a
 * TelemetryFlowCollector built from the view model and 11.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController
import kotlinx.coroutines.CoroutineScope

class TelemetrySecondaryCollectLambda(
    private val controller: TelemetryController,
    private val viewModel: TelemetryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.vehicleFlow.collect(TelemetryFlowCollector(viewModel, 11))
    }
}
