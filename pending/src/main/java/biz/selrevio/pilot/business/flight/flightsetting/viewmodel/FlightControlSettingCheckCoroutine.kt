/*
 * Picks a command from isFlying and reports its Boolean result through callback; a null
 * commandService reports false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal suspend fun FlightControlSettingViewModel.flightControlSettingCheckCoroutine(callback: (isSuccess: Boolean) -> Unit) {
    if (!isFlying) {
        // 如果当前没有飞行，取消
        val isSuccess = commandService?.cancelMagCalibration() ?: false
        callback(isSuccess)
    } else {
        // 如果正在飞行，磁罗盘校准
        val isSuccess = commandService?.sendCommand() ?: false
        // Both branches call callback, so the caller gets exactly one result.
        callback(isSuccess)
    }
}
