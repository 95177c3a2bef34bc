package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 2秒后将 _hideFlag 置为 false
 *
 */
private suspend fun FlyControlViewModel.HideAfterDelay() {
    // If the calling coroutine is cancelled during the delay, _hideFlag is left unchanged.
    delay(2_000)
    _hideFlag.update {
        false
    }
}
