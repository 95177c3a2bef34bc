/*
 * Serves as a (Boolean) -> Unit callback that passes each value straight to the view model's
 * frameTypeChanged.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlViewModelBooleanSetterB(private val controlViewModel: CameraViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        controlViewModel.frameTypeChanged(value)
    }
}
