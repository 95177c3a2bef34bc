package biz.selrevio.pilot.business.camera.ui.file

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState

/** Ignores back taps that follow the previous tap within 300 ms. */
class DebouncedBackHandler(
    private val onBack: () -> Unit,
    private val lastTimeClicked: MutableLongState
) : () -> Unit {
    override fun invoke() {
        // Uptime is monotonic, so wall-clock changes cannot skip or block a tap.
        val now = SystemClock.uptimeMillis()
        if (now - lastTimeClicked.longValue > 300L) {
            onBack.invoke()
        }
        lastTimeClicked.longValue = now
    }
}
