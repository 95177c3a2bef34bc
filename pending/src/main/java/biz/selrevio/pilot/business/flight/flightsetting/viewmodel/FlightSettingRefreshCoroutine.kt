/*
 * Reads the throttle failsafe action into throttleFailSafeModeState; without a parameter service
 * the state becomes null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 读取断连保护动作并更新断连保护设置信息.
 */
suspend fun FlightSettingRefreshCoroutine(model: FlightControlSettingViewModel) {
    model.throttleFailSafeModeState.update {
        model.parameterService?.getThrottleFailsafeAction()
    }
}
