/*
 * Re-submits the view model's current frameType value to setFrameType, setting the frame type
 * again without changing it.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

class RefreshLensStateAction(
    private val controlViewModel: CameraControlViewModel
) : () -> Unit {
    override fun invoke() {
        controlViewModel.setFrameType(controlViewModel.frameType.value)
    }
}
