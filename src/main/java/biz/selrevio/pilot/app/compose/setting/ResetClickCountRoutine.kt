/*
 * Suspends for resetDelay and then zeroes clickCount, but returns at once when the count is zero
 * or negative.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ResetClickCountRoutine(resetDelay: Long, clickCount: MutableState<Int>) {
    if (clickCount.value > 0) {
        delay(resetDelay)
        clickCount.value = 0
    }
}
