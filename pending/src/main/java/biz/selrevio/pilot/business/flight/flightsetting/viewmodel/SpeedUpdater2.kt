/*
 * Validates a speed with isWpnavSpeedValid and, only when it passes, sets the waiting state to the
 * result of fetchRtlRadius.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 速度更新器
 *
 * 此函数负责更新速度参数，并同步到飞控和UI状态。
 */
private suspend fun FlightControlSettingViewModel.SpeedUpdater2(speed: Float) {
    val paramService = parameterService ?: return
    // The speed is scaled by 100 before the check, so 5.0 is checked as 500.0.
    val result = paramService.isWpnavSpeedValid(speed * 100)
    if (!result) {
        return
    }
    waitingState.update { fetchRtlRadius() }
}
