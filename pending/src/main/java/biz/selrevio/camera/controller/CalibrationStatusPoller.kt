/*
 * Waits one second, then requests calibration status every second until calibrationOutcome reaches
 * success or one of three failure outcomes.
 */
package biz.selrevio.camera.controller

import app.camera.CalibrationOutcome
import kotlinx.coroutines.delay

suspend fun SiyiCameraController.calibrationStatusPoller() {
                delay(1000L)
                // The loop never sets calibrationOutcome itself, so only another path can end it.
                while (calibrationOutcome != CalibrationOutcome.SUCCESS && 
                       calibrationOutcome != CalibrationOutcome.FAILED_GIMBAL_MOVE && 
                       calibrationOutcome != CalibrationOutcome.FAILED_GIMBAL_NOT_CLOSE && 
                       calibrationOutcome != CalibrationOutcome.FAILED_HAS_OTHER_CALIBRATION) {
                    // A null protocolWrer skips the request but still repeats the wait.
                    controlClient.protocolWrer?.let {
                        it.sendProtocol(it.resolveProtocol().getCalibrationStatus())
                    }
                    delay(1000L)
                }
}
