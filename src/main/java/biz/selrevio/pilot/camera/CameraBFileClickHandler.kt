/*
 * Binds CAMERA_B to the file-click callback, giving a no-argument click lambda.
 */
package biz.selrevio.pilot.camera

import biz.selrevio.pilot.camera.model.CameraName

class CameraBFileClickHandler(
    private val onCameraFileClick: (CameraName) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCameraFileClick(CameraName.CAMERA_B)
    }
}
