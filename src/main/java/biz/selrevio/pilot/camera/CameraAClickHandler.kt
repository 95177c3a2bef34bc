/*
 * Calls the optional camera-click callback with CAMERA_A; a null callback makes clicks do nothing.
 */
package biz.selrevio.pilot.camera

import biz.selrevio.pilot.camera.model.CameraName

class CameraAClickHandler(
    private val onCameraClick: ((CameraName) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onCameraClick?.invoke(CameraName.CAMERA_A)
    }
}
