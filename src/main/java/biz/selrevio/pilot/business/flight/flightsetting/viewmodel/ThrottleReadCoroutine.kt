/*
 * Reads the emergency battery threshold and stores it, scaled by 100, in _batteryEmergencyLevel; a
 * null reading changes nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 应急电池失联防护电量设置值.
 */
suspend fun ThrottleReadCoroutine(model: FlightControlSettingViewModel) {
    val manager = model.parameterService ?: return
    // 读取应急电池失联防护电量
    manager.getBatteryEmergencyThreshold()?.let { value ->
        val newValue = value.toFloat()
        // toInt truncates, so 0.259 becomes 25, not 26.
        model._batteryEmergencyLevel.update { (newValue * 100).toInt() }
    }
}
