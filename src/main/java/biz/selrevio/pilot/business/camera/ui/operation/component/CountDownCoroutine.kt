package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

// Ticks once per second; when the count runs out, fires the callback and starts over.
suspend fun countDownCoroutine(
    countDownCallback: () -> Unit,
    intervalSeconds: Int,
    currentCount: MutableIntState
) {
    // The first tick waits a full second.
    delay(1000)
    while (true) {
        // A count of N fires after N+1 ticks. For example, 2 becomes 1, then 0, then fires on tick
        // three.
        if (currentCount.intValue > 0) {
            currentCount.intValue = currentCount.intValue - 1
        } else {
            countDownCallback()
            currentCount.intValue = intervalSeconds
        }
        // The loop ends only when the coroutine is cancelled at a delay.
        delay(1000)
    }
}
