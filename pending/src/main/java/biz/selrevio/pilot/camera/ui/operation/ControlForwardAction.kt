/*
 * Forwards each camera line option picked in CameraLineSelector unchanged to the view model's
 * setCameraLineType.
 */
package biz.selrevio.pilot.camera.ui.operation

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

class ControlForwardAction(
    private val controlViewModel: CameraControlViewModel,
) : (CameraLineOption) -> Unit {
    override fun invoke(option: CameraLineOption) {
        controlViewModel.setCameraLineType(option)
    }
}
