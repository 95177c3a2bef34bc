/*
 * Suspends for durationTime seconds, then invokes finishCallback, so 3 waits 3000 ms.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.delay

/**
 * 延迟一会儿执行 回调
 */
internal suspend fun delayedCallback(durationTime: Int, finishCallback: () -> Unit) {
	delay(durationTime * 1000L)
	finishCallback.invoke()
}
