/*
 * Polls the controller's meteorological state once a second until the scope is cancelled. Once no
 * data has arrived for more than five seconds, it logs the timeout and clears the state to null.
 */
package biz.selrevio.core.flycontrol.controller.microservices.meteorological

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import app.log.Log2 as Logger

internal class MeteorologicalTimeoutChecker(
    private val controller: MeteorologicalController
) {

    suspend fun run(scope: CoroutineScope) {
        val timeoutMillis = 5 * 1000
        while (scope.isActive) {
            delay(1000)
            controller.state.value?.let { state ->
                val currentMillis = System.currentTimeMillis()
                // For example, a lastReceiveTime of 10000 and a current time of 15001 give 5001 >
                // 5000, so the state times out; at exactly 15000 it does not.
                if (currentMillis - state.lastReceiveTime > timeoutMillis) {
                    Logger.debug(
                        "Meteorological device ${state.componentId} timed out.",
                        "MeteorologicalController"
                    )
                    // The identity check keeps a state that was replaced while this check ran, for
                    // example by fresh data, from being cleared.
                    controller.state.update { current -> if (current === state) null else current }
                }
            }
        }
    }
}
