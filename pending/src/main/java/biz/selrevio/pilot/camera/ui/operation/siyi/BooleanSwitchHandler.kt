/*
 * Adapts a one-argument Boolean callback so that each value it receives goes straight to
 * frameTypeChanged on the held view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class BooleanSwitchHandler(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        controlViewModel.frameTypeChanged(it)
    }
}
