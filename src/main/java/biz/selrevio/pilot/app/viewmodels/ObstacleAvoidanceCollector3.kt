/*
 * Acquires the RCU service and collects it into the obstacle-avoidance view model.
 */
package biz.selrevio.pilot.app.viewmodels

internal class ObstacleAvoidanceCollector3(
    private val viewModel: ObstacleAvoidanceViewModel
) {
    suspend fun run() {
        // A null controller or a null acquisition returns early.
        val rcuService = viewModel.rcuRepository.rcuServiceController
            ?.acquire() ?: return
        rcuService.collect(ObstacleAvoidanceCollector2(viewModel, 0))
    }
}
