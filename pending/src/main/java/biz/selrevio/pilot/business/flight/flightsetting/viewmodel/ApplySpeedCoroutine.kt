/*
 * Scales speed by 100, writes it through the parameter service, and refreshes the loiter speed
 * state only if that write succeeds.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

suspend fun FlightControlSettingViewModel.applySpeedCoroutine(speed: Float) {
    val speedValue = speed * 100
    val p = parameterService ?: return
    if (!p.setRtlSpeed(speedValue)) return
    _loiterSpeed.update { fetchLoiterSpeed() }
}
