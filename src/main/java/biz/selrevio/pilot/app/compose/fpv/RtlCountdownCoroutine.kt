package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Counts down once per second and forces return-to-launch when the time runs out.
internal suspend fun rtlCountdown(shouldShow: Boolean, timeLeft: MutableState<Int>, forceRtl: MutableState<Boolean>) {
    if (!shouldShow) return
    // Starts at 10 and steps once per second, so forceRtl turns true about ten seconds after
    // starting.
    val time = 10; timeLeft.value = time
    if (timeLeft.value <= 0) { forceRtl.value = true; return }
    delay(1000)
    while (true) {
        val t = timeLeft.value - 1; timeLeft.value = t
        if (timeLeft.value <= 0) { forceRtl.value = true; return }
        delay(1000)
    }
}
