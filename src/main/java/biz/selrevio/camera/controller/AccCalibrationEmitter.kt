/*
 * Emits step into accCalibrationFlow; does nothing when that flow is null.
 */
package biz.selrevio.camera.controller

import app.camera.AccCalibrationStep

suspend fun BaseCameraController.emitAccCalibrationStep(step: AccCalibrationStep) {
    accCalibrationFlow?.emit(step)
}
