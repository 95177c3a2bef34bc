package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import java.util.Timer

class ConnectCountDownEffect(
    private val connectCountDown: MutableIntState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // A new Timer is made each time the effect starts. Its ticks run on the Timer's own
        // thread, and the first fires immediately.
        val timer = Timer()
        val countdownTask = CountdownTask(connectCountDown)
        // Tick the countdown once per second
        timer.schedule(countdownTask, 0L, 1000L)
        // The result keeps both the task and the timer, and stops both when the effect leaves.
        return p1.onDispose {
            countdownTask.cancel()
            timer.cancel()
        }
    }
}
