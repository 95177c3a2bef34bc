package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Clears the tip after three seconds.
internal suspend fun FpvViewModel.fpvFlowResetCoroutine() {
    // If the coroutine is cancelled during this wait, the tip stays set.
    delay(3000L)
    fpvTip.update { null }
}
