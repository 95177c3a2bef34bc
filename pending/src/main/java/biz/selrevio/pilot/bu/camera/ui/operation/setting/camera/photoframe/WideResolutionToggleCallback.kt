/*
 * Switches the wide camera's photo resolution to 8K when the switch is on and to 4K when it is
 * off.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraFrameType
import app.camera.PhotoResolution
import app.camera.PhotoResolutionData

class WideResolutionToggleCallback(
    private val controlViewModel: CameraViewModel
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(targetHighResolution: Boolean) {
        // The frame type is given twice, inside PhotoResolutionData and as the second argument,
        // and both are Wide in either branch.
        if (targetHighResolution) {
            val targetResolution = PhotoResolution.RESOLUTION_8K
            val frameType = CameraFrameType.Wide
            // For example, invoke(true) sends RESOLUTION_8K paired with Wide.
            controlViewModel.updatePhotoResolution(PhotoResolutionData(frameType, targetResolution), frameType)
        } else {
            val targetResolution = PhotoResolution.RESOLUTION_4K
            val frameType = CameraFrameType.Wide
            controlViewModel.updatePhotoResolution(PhotoResolutionData(frameType, targetResolution), frameType)
        }
    }
}
