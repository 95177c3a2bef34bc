package biz.selrevio.core.flycontrol.controller.microservices.parameter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Written for the rebuild (missing from the first commit): the watchdog that ParameterController starts with a
 * parameter download (the whole list from reset, or the missing indexes from requestParameters, with a time
 * budget of [timeoutMs]). While the download stands still for longer than the budget plus one second, it asks
 * again for the indexes still missing, up to maxRetryCount times; then it gives up and leaves the state IDLE.
 */
class StallWatchdog(
    private val timeoutMs: Long,
    private val controller: ParameterController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val budget = timeoutMs + 1000L
        while (scope.isActive && controller.state == ComponentHolder.REQUESTING) {
            delay(budget)
            if (controller.state != ComponentHolder.REQUESTING) return
            if (System.currentTimeMillis() - controller.lastUpdateTime < budget) continue
            if (controller.pendingIndexes.isEmpty()) {
                controller.state = ComponentHolder.IDLE
                return
            }
            if (controller.retryCount >= controller.maxRetryCount) {
                controller.state = ComponentHolder.IDLE
                return
            }
            controller.retryCount++
            controller.lastUpdateTime = System.currentTimeMillis()
            // requestParameters cancels this watchdog and starts a new one for the indexes still missing, so it
            // runs outside this job.
            val missing = ArrayList(controller.pendingIndexes)
            CoroutineScope(Dispatchers.IO).launch { ParameterController.requestParameters(missing, controller) }
            return
        }
    }
}
