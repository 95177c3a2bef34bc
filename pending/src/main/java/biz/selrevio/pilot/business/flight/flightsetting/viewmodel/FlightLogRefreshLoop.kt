/*
 * Fires the stop command without awaiting it, waits one second, then refreshes the logs, even with
 * a null controller.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun FlightLogViewModel.FlightLogRefreshLoop() {
    logController?.run { scope.launch { sendLogStopCommandSuspend() } }
    delay(1000)
    refreshLogs()
}
