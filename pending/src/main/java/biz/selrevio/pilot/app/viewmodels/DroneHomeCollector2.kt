package biz.selrevio.pilot.app.viewmodels

internal class DroneHomeCollector2(
    private val viewModel: DroneHomeViewModel
) {
    suspend fun run() {
        // Suspends while the flow emits; values go to DroneHomeFlowCollector with 1.
        viewModel.repository.stateHolder.flow.collect(DroneHomeFlowCollector(viewModel, 1))
    }
}
