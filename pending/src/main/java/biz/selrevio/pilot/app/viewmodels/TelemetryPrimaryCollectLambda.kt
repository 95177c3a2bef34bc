/*
 * Suspends while collecting the telemetry controller's gps2RawFlow, passing each value to a
 * TelemetryFlowCollector built from the view model and 10.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController
import kotlinx.coroutines.CoroutineScope

class TelemetryPrimaryCollectLambda(
    private val controller: TelemetryController,
    private val viewModel: TelemetryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.gps2RawFlow.collect(TelemetryFlowCollector(viewModel, 10))
    }
}
