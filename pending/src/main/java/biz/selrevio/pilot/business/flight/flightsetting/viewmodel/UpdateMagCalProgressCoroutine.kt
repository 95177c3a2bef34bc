/*
 * Routes a magnetometer calibration progress message to one of three compass state flows, chosen
 * by its status byte, keeping each flow's existing ok flag.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem
import message.MagCalProgress

suspend fun updateMagCalProgressCoroutine(
    magCalProgress: MagCalProgress,
    model: FlightControlSettingViewModel,
) {
    // Masks progress to 0..255 and scales it to a fraction rounded to two decimals, so progress 57
    // gives 0.57.
    val round = (Math.round(((magCalProgress.progress.toInt() and 255).toFloat() / 100f) * 100) / 100.0f)
    val rawStatus = magCalProgress.status
    val status = rawStatus.toInt() and 255
    if (status == 0) {
        val stateFlow = model.rtlSpeedState
        // Retries compareAndSet until no concurrent write lands between the read and the set.
        while (true) {
            val current = stateFlow.value
            // The ok flag is read from rtlSpeed's state, which must hold a CompassItem or the cast
            // throws.
            if (stateFlow.compareAndSet(current, CompassItem(rawStatus, round, (model.rtlSpeed.state.value as CompassItem).isOk))) {
                return
            }
        }
    } else if (status == 1) {
        val stateFlow = model.wpRadiusAltState
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, CompassItem(rawStatus, round, (model.wpAlt.state.value as CompassItem).isOk))) {
                return
            }
        }
    } else if (status != 2) {
        return
    } else {
        val stateFlow = model.wpSpeedAltState
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, CompassItem(rawStatus, round, (model.wpSpeedAlt.state.value as CompassItem).isOk))) {
                return
            }
        }
    }
}
