/*
 * Requests the camera's storage information once per second while the scope stays active.
 */
package biz.selrevio.core.flycontrol.controller.microservices.camera

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.pollStorageInfo(camera: CameraController) {
    while (isActive) {
        try {
            camera.requestStorageInformation()
        } catch (e: Exception) {
            Log.println(
                Log.INFO,
                "CameraController",
                "Failed to request storage info: ${e.message}"
            )
        }
        // The delay runs after both success and failure, so a failing camera is retried at the
        // same one-second rate.
        delay(1000)
    }
}
