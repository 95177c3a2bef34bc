package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 2秒后将 obstacleAvoidanceActive 置为 false
 *
 */
internal suspend fun FlyControlViewModel.HideAfterDelay() {
    // If the calling coroutine is cancelled during the delay, obstacleAvoidanceActive is left unchanged.
    delay(2_000)
    obstacleAvoidanceActive.update {
        false
    }
}
