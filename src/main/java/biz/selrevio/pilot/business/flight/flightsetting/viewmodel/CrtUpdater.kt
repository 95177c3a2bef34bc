/*
 * Converts a percentage to a fraction for getBatteryCritThreshold, and on a true result rereads
 * the percentage values in a new coroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 此函数将 crt 按百分比换算后写入飞控参数，写入成功后刷新相关状态。
 */
internal suspend fun FlightControlSettingViewModel.CrtUpdater(crt: Float) {
    val service = parameterService ?: return
    // Divides by 100, so 25 becomes 0.25.
    val prevAltInMeters = crt / 100.0f
    val result = service.getBatteryCritThreshold(prevAltInMeters)
    // Any result other than true skips the refresh.
    if (result == true) {
        viewModelScope.launch {
            FlightControlReadPercentCoroutine(this@CrtUpdater).run()
        }
    }
}
