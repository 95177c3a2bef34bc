/*
 * Passes each Boolean it receives, as is, to the view model's frameTypeChanged; the handler keeps
 * nothing between calls.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import functions.ValueCallback

class ControlToggleHandler(
    private val controlViewModel: CameraViewModel,
) : kotlin.jvm.internal.l_2(1), ValueCallback<Boolean, Unit> {
    override operator fun invoke(checked: Boolean) {
        controlViewModel.frameTypeChanged(checked)
    }
}
