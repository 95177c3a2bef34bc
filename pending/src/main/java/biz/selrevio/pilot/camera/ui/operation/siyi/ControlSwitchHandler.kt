/*
 * Forwards each Boolean the callback receives unchanged to frameTypeChanged on the held view
 * model; nothing is stored between calls.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import functions.ValueCallback

class ControlSwitchHandler(
    private val controlViewModel: CameraViewModel,
) : kotlin.jvm.internal.l_2(1), ValueCallback<Boolean, Unit> {
    override operator fun invoke(checked: Boolean) {
        controlViewModel.frameTypeChanged(checked)
    }
}
