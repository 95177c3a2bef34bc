/*
 * Runs the task's action, then waits its interval, repeating until the task is cancelled or the
 * coroutine stops; the first run happens without waiting.
 */
package biz.selrevio.protocol.manufacturer.siyi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Defines the periodic loop for heartbeat tasks.
 */
class PeriodicLoop(private val task: HeartbeatTask) {
    suspend fun CoroutineScope.loop() {
        while (!task.cancelled && isActive) {
            task.action.invoke()
            delay(task.intervalMillis)
        }
    }
}
