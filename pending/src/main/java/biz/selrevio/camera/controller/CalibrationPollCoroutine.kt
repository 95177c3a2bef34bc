/*
 * Runs a one-second polling loop that reads calibrationStep but never changes it, so the loop ends
 * only on scope cancellation or once that status turns final.
 */
package biz.selrevio.camera.controller

import app.camera.CalibrationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls the gimbal calibration status every second until a final result arrives or the scope ends.
suspend fun SiyiCameraController.calibrationPollCoroutine(scope: CoroutineScope) {
     while (scope.isActive) {
        // The wait comes before the check, so the first status request goes out after one second.
        delay(1000L)
        // A null calibrationStep matches no final status, so polling continues.
        if (calibrationStep?.calibrationStatus == CalibrationResult.FAILED_GIMBAL_NOT_CLOSE) {
            break
        }
        if (calibrationStep?.calibrationStatus == CalibrationResult.FAILED_HAS_OTHER_CALIBRATION) {
            break
        }
        if (calibrationStep?.calibrationStatus == CalibrationResult.FAILED_NEED_START_CALIBRATION_FIRST) {
            break
        }
        if (calibrationStep?.calibrationStatus == CalibrationResult.SUCCESS) {
            break
        }
        // While protocolWrer is null no request is sent, but the loop keeps waiting.
        controlClient.protocolWrer?.let {
            it.sendProtocol(it.resolveProtocol().proGetGimbalCalibrationStatus())
        }
    }
}
