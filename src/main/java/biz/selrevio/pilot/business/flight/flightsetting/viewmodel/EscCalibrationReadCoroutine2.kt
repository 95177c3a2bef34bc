/*
 * Reads the minimum motor spin value and publishes it as a Float to calibrationStepFiveFlow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 第05步：读取设置的怠速油门数据，并通知UI更新.
 */
suspend fun EscCalibrationReadCoroutine2(model: EscCalibrationViewModel) {
    val manager = model.parameterController ?: return
    // A null reading leaves the flow unchanged.
    manager.getMotorSpinMin()?.let { value ->
        val newFloat = value.toFloat()
        model.calibrationStepFiveFlow.update { newFloat }
    }
}
