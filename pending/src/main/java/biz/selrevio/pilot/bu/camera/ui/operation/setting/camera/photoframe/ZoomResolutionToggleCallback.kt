/*
 * Switches the zoom camera's photo resolution to 8K for an on switch and to 4K for an off switch.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraFrameType
import app.camera.PhotoResolution
import app.camera.PhotoResolutionData

class ZoomResolutionToggleCallback(
    private val controlViewModel: CameraViewModel
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(targetHighResolution: Boolean) {
        // Both branches pass Zoom twice, once inside PhotoResolutionData and once as the separate
        // frame type argument.
        if (targetHighResolution) {
            val targetResolution = PhotoResolution.RESOLUTION_8K
            val frameType = CameraFrameType.Zoom
            controlViewModel.updatePhotoResolution(PhotoResolutionData(frameType, targetResolution), frameType)
        } else {
            val targetResolution = PhotoResolution.RESOLUTION_4K
            val frameType = CameraFrameType.Zoom
            // For example, invoke(false) sends RESOLUTION_4K paired with Zoom.
            controlViewModel.updatePhotoResolution(PhotoResolutionData(frameType, targetResolution), frameType)
        }
    }
}
