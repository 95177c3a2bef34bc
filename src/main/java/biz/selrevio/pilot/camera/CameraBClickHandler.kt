/*
 * Calls the optional camera-click callback with CAMERA_B; a null callback makes clicks do nothing.
 */
package biz.selrevio.pilot.camera

import biz.selrevio.pilot.camera.model.CameraName

class CameraBClickHandler(
    private val onCameraClick: ((CameraName) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onCameraClick?.invoke(CameraName.CAMERA_B)
    }
}
