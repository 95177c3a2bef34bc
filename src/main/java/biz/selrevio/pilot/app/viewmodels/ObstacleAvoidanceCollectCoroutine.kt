package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun ObstacleAvoidanceViewModel.collectBrakeDistance() {
    // Saves only once input is quiet for 500 ms and the value changed.
    brakeDistance
        .debounce(500L)
        .distinctUntilChanged()
        .collect (ObstacleAvoidanceDistanceSaver (this) )
}

/** The brake-distance collection (collectBrakeDistance) as the view model's init starts it. */
internal class ObstacleAvoidanceCollectCoroutine(private val viewModel: ObstacleAvoidanceViewModel) {
    suspend fun run() = viewModel.collectBrakeDistance()
}
