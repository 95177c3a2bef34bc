/*
 * Keeps asking the camera for its settings until version info is known, then idles, for as long as
 * the scope is active.
 */
package biz.selrevio.core.flycontrol.controller.microservices.camera

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.pollCameraInfo(camera: CameraController) {
    while (isActive) {
        // A non-null version info stops new requests, but the loop keeps running, so requests
        // resume every second if the value becomes null again.
        if(camera.versionInfo.value != null)  {
            delay(3000)
        }else {
            try {
                camera.requestCameraSettings()
            } catch(e: Exception) {
                Log.println(
                    Log.INFO,
                    "CameraController",
                    "Failed to request camera information: ${e.message}"
                )
            }
            delay(1000)
        }

    }
}
