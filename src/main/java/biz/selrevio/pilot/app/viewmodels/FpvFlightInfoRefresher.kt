/*
 * Fetches the GPS mode from the parameter controller and stores it in pendingActionMutable.
 * GpsMode.NONE is stored when there is no controller or no mode.
 */
package biz.selrevio.pilot.app.viewmodels

import messages.GpsMode

suspend fun FpvViewModel.FpvFlightInfoRefresher() {
    val updateState = parameterController?.getGpsMode()
    val flow = pendingActionMutable
    // The compareAndSet loop retries until the write lands on an unchanged value.
    do {
        val current = flow.value
        val value = if (updateState == null) GpsMode.NONE else updateState
    } while (!flow.compareAndSet(current, value))
}
