/*
 * Collects the fly-control connection status through a2_2 and y, and passes each result to a
 * MeteorologicalCollector built with 1.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.a2_2
import kotlinx.coroutines.flow.y

suspend fun MeteorologicalFlowCollect(viewModel: MeteorologicalViewModel) {
    // The cast throws ClassCastException if the repository is not a MavFlyControlRepository.
    a2_2((viewModel.flyControlRepository as MavFlyControlRepository).connectionStatusFlow)
        .y(MeteorologicalFlowLambda(null, viewModel))
        .collect(MeteorologicalCollector(viewModel, 1))
}
