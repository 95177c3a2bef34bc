package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.bu.rcu.CalibrationStep

class EmitCalibrationStepCoroutine(private val controller: RcuController, private val step: CalibrationStep) {
    suspend fun invoke() {
        // If calibrationStepFlow is null, the step is dropped without error.
        controller.calibrationStepFlow?.emit(step)
    }
}
