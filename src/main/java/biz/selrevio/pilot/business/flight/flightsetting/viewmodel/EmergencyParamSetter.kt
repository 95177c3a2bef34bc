/*
 * Writes the emergency threshold as a fraction, so 20 becomes 0.2. Only a true result launches
 * ThrottleReadCoroutine; null or false does nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** 写入紧急电量阈值（百分比换算为比例），成功后刷新。 */
internal suspend fun FlightControlSettingViewModel.setEmergencyParam(emergencyValue: Float) {
    val ctrl = parameterService ?: return
    val ok = ctrl.getBatteryEmergencyThreshold(emergencyValue / 100.0f)
    if (ok == true) {
        viewModelScope.launch {
            ThrottleReadCoroutine(this@setEmergencyParam)
        }
    }
}
