/*
 * Collects the repository's connection status flow through an ObstacleAvoidanceToggleCollector;
 * the repository must be a MavFlyControlRepository, or the cast throws before collection starts.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

class ObstacleAvoidanceCollector(private val viewModel: ObstacleAvoidanceViewModel) {

    suspend operator fun invoke() {

        ( viewModel.mavFlyControlRepository as MavFlyControlRepository)
            .connectionStatusFlow.collect(
                ObstacleAvoidanceToggleCollector(viewModel)
            )

    }

    /** invoke under the name the view model's init calls. */
    suspend fun run() = invoke()

}
