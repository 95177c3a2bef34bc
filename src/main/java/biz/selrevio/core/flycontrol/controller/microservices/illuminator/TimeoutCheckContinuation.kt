/*
 * Runs a once-a-second polling loop until the coroutine scope is cancelled.
 */
package biz.selrevio.core.flycontrol.controller.microservices.illuminator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import app.log.Log2

// Clears the device state once nothing was received for more than 5 seconds.
internal suspend fun CoroutineScope.timeoutCheckContinuation(controller: IlluminatorController) {
    while (isActive) {
        delay(1000)
        val value = controller.mutableState.value
        // Strictly greater: 5000 ms since the last receive is kept, 5001 is cleared.
        if (value != null && System.currentTimeMillis() - value.lastReceiveTime > 5000) {
            Log2.debug("Device ${value.componentId} timed out and set to null.", "IlluminatorController")
            // Identity check leaves any state swapped in after the read above untouched.
            controller.mutableState.update { current -> if (current === value) null else current }
        }
    }
}
