/*
 * Asks the parameter service about the battery low failsafe action for the given mode and, when it
 * returns true, reloads the action into _batteryLowAction.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import kotlinx.coroutines.flow.update

/**
 * 切换模式成功后，重新查询断连执行动作并更新状态.
 */
suspend fun FlightModeSwitchCoroutine(model: FlightControlSettingViewModel, mode: ControlMode) {
    if (model.parameterService?.checkBatteryFailsafeLowAction(mode) == true) {
        model._batteryLowAction.update {
            model.readBatteryLowAction()
        }
    }
}
