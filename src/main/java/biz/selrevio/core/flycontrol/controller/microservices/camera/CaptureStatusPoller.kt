/*
 * Requests the camera's capture status once per second for as long as the scope is active, logging
 * failures and carrying on.
 */
package biz.selrevio.core.flycontrol.controller.microservices.camera

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.pollCaptureStatus(camera: CameraController) {
    while (isActive) {
        try {
            camera.requestCaptureStatus()
        } catch(e: Exception) {
            Log.println(
                Log.INFO,
                "CameraController",
                "Failed to request cameraCaptureStatus: ${e.message}"
            )
        }
        delay(1000)
    }
}
