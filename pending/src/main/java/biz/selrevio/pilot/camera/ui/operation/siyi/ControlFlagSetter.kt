/*
 * Forwards each Boolean it receives unchanged to frameTypeChanged on the view model and keeps no
 * state of its own.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlFlagSetter(
    private val controlViewModel: CameraViewModel
): (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        controlViewModel.frameTypeChanged(enabled)
    }
}
