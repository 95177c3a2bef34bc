/*
 * Waits data.resendDelayMs, then passes data.key to host.collectJob if that callback is set; the
 * scope argument is unused.
 */
package biz.selrevio.pilot.ui.common.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallbackCoroutine(
    private val data: SnackBarData,
    private val host: MessageQueue
) {
    suspend fun invoke(scope: CoroutineScope) {
        delay(data.resendDelayMs)
        host.collectJob?.invoke(data.key)
    }
}
