package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun ObstacleAvoidanceViewModel.watchWarningDistance()  {
    // Only values quiet for 500 ms and changed reach the collector.
    warningDistance
        .debounce(500L)
        .distinctUntilChanged()
        .collect(ObstacleAvoidanceCollector2(this,3))
}

/** The warning-distance watch (watchWarningDistance) as the view model's init starts it. */
internal class ObstacleAvoidanceWatchCoroutine(private val viewModel: ObstacleAvoidanceViewModel) {
    suspend fun run() = viewModel.watchWarningDistance()
}
