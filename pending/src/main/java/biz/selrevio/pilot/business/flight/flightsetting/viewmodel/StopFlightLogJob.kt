/*
 * Cancels the log transfer, marks it paused, releases any session, then runs
 * logStopWithDelayCoroutine in the controller's own scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.launch

internal fun FlightLogViewModel.stopFlightLogJob() {
    val controller = logController ?: return
    controller.cancelTransfer()
    controller.isPaused = true
    controller.downloadSession?.release()
    controller.scope.launch {
        logStopWithDelayCoroutine(controller)
    }
}
