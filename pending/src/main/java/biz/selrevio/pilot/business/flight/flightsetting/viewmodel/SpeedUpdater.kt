/*
 * Sends a loiter speed and, if the write succeeds, reloads speed state from fetchWpRadius().
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

suspend fun SpeedUpdater(model: FlightControlSettingViewModel, speed: Float) {
    val parameterService = model.parameterService ?: return
    // 发送的时候需要扩大100倍
    val success = parameterService.setLoiterSpeed(speed * 100f)
    // For example, 5.0 goes out as 500.0. A failed write leaves speed state unchanged.
    if (!success) return
    model._speedState.update { model.fetchWpRadius() }
}
