/*
 * Adapts a Boolean callback to CameraViewModel.frameTypeChanged, passing each value through
 * unchanged.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlBooleanSetter(
    private val controlViewModel: CameraViewModel,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        controlViewModel.frameTypeChanged(it)
    }
}
