/*
 * Loads the frame config and publishes it; a null controller or a null config leaves
 * selectedMotorFlow unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/** 读取机架配置并更新到选中状态流。 */
internal suspend fun MotorCalibrationViewModel.updateSelectedMotor() {
    val collected = frameController?.loadFrameConfig() ?: return
    selectedMotorFlow.update { collected }
}
