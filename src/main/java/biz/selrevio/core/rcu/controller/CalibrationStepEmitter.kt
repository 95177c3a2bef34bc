/*
 * Emits a calibration step to calibrationStepFlow, if that flow exists.
 */
package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.bu.rcu.CalibrationStep

suspend fun RcuController.emitCalibrationStep(step: CalibrationStep) {
	calibrationStepFlow?.emit(step)
}
