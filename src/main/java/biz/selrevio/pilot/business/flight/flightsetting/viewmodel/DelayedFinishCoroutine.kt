/*
 * Waits durationTime seconds, then calls finishCallback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.delay

suspend fun delayedFinish(durationTime:Int, finishCallback: () -> Unit) {
    // 3 becomes 3000 ms; if the coroutine is cancelled during the delay, the callback is skipped.
    val delayTime = durationTime * 1000L
    delay(delayTime)
    finishCallback()
}
