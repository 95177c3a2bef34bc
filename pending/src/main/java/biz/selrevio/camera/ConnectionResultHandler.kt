/*
 * Handles a camera connection result: on success with a cameraModel present, it launches a
 * coroutine in the camera's scope to forward the file's upload states; on failure it logs the URL
 * and error.
 */
package biz.selrevio.camera

import kotlinx.coroutines.flow.y1_2
import kotlinx.coroutines.launch
import app.log.Log2

private class ConnectionResultHandler(
    private val camera: CameraConnection,
    private val url: String,
    private val filePath: String,
    private val flow: y1_2<Any?>,
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, error: String?) {
        if (success) {
            // A successful connection with a null cameraModel does nothing.
            if (camera.cameraModel != null) {
                camera.scope.launch {
                    camera.collectFileFlow(filePath, flow)
                }
            }
        } else {
            Log2.logInfo("failed to connect(${url}) for $error", "CameraConnection")
        }
    }
}
