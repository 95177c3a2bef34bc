/*
 * Waits two seconds, sets messageVisible to false through a retrying compare-and-set loop, then
 * clears pendingMessages and calls clearMessages.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlinx.coroutines.delay

internal suspend fun FlyControlViewModel.resetAfterDelay() {
    delay(2000)
    do {
        val cur = messageVisible.value
    } while (!messageVisible.compareAndSet(cur, false))
    pendingMessages.clear()
    clearMessages()
}
