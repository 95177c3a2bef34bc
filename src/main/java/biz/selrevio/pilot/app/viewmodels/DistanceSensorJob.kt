package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Written for the rebuild (missing from the first commit), from its caller FpvDistanceListener, which
 * cancels the previous one and launches it after each in-range reading: the reading expires when no
 * newer one comes. Two seconds later it clears droneStateMutable, as the flight view's radar display
 * does (FlyControlViewModel.HideAfterDelay). A cancelled job leaves the reading as it is.
 */
class DistanceSensorJob(
    private val viewModel: FpvViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2_000)
        viewModel.droneStateMutable.value = null
    }
}
