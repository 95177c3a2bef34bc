/*
 * Emits the calibration result into imuCalibrationFlow; skipped when that flow is null.
 */
package biz.selrevio.camera.controller

import app.camera.CalibrationResult as CalibrationOutcome

suspend fun BaseCameraController.emitImuCalibrationStep(step: CalibrationOutcome) {
    imuCalibrationFlow?.emit(step)
}
