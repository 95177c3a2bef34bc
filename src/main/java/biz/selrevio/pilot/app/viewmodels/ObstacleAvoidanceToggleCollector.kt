/*
 * Handles an obstacle avoidance toggle. Off clears the view model's repository. On builds a
 * repository around the flight controller's parameter controller and refreshes it from the device.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.ObstacleAvoidanceRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.log.Log2

class ObstacleAvoidanceToggleCollector(
    private val viewModel: ObstacleAvoidanceViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        applyToggle(value)
    }

    private suspend fun applyToggle(enabled: Boolean) {
        // Off sets isRequesting to false at once. On marks a request as in progress until the
        // steps below finish.
        viewModel.uiState.update { it.copy(isRequesting = enabled) }
        if (!enabled) {
            viewModel.repositoryState.value = null
            return
        }

        // flyController casts the repository. A null flight controller or parameter controller
        // leads to the early return.
        val controller = viewModel.mavFlyControlRepository.flyController?.parameter
        if (controller == null) {
            Log2.debug("parameterController is null", "ObstacleAvoidanceViewModel")
            viewModel.uiState.update { it.copy(isRequesting = false) }
            return
        }

        // Stored in repositoryState before the refresh, so observers can see it while the request
        // runs.
        val repository = ObstacleAvoidanceRepository(controller).also { viewModel.repositoryState.value = it }
        repository.refreshFromDevice()
        viewModel.uiState.update { it.copy(isRequesting = false) }
    }
}

/** The repository's flight controller (the cast throws for any repository but MavFlyControlRepository). */
private val FlyControlRepository.flyController get() = (this as MavFlyControlRepository).getFlyController()
