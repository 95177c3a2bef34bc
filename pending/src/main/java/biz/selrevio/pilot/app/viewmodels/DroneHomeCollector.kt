package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope

class DroneHomeCollector(
    private val viewModel: DroneHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while pendingState emits, and the scope is handed to the collector.
        viewModel.pendingState.collect(androidx.compose.foundation.text.selection.q1_2(scope, viewModel, 3))
    }
}
