/*
 * Turns a no-argument action into exactly one onTapShutter call on the held view model per
 * invocation, with no checks.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import functions.NoArgAction

class ControlTapHandler(
    private val controlViewModel: CameraViewModel,
) : kotlin.jvm.internal.l_2(0), NoArgAction<Unit> {
    override operator fun invoke() {
        controlViewModel.onTapShutter()
    }
}
