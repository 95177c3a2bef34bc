package biz.selrevio.pilot.business.camera.ui.file

import android.os.SystemClock
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.w1_2

/** Ignores back taps that follow the previous tap within 300 ms. */
class DebouncedBackHandler(
    private val onBack: () -> Unit,
    private val lastTimeClicked: w1_2
) : () -> Unit {
    override fun invoke() {
        // Uptime is monotonic, so wall-clock changes cannot skip or block a tap.
        val now = SystemClock.uptimeMillis()
        if (now - (lastTimeClicked as c4_2).j() > 300L) {
            onBack.invoke()
        }
        (lastTimeClicked as c4_2).k(now)
    }
}
