package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Counts down once per second from 10, then cancels the recommended RTL
suspend fun CountdownRtlCoroutine(
  shouldShow: Boolean,
  timeLeft: MutableState<Int>,
  cancelRecommendRtl: MutableState<Boolean>
) {
  // When not shown, the countdown never starts and cancelRecommendRtl stays untouched.
  if (!shouldShow) return
  timeLeft.value = 10
  while (timeLeft.value > 0) {
               delay(1000L)
    timeLeft.value --
  }
    // Reached only after ten full ticks. Cancelling during delay throws, so the flag stays unset.
    cancelRecommendRtl.value = true
}
