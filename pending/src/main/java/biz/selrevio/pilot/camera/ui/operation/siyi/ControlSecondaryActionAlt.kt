/*
 * Calls toggleSecondary on the view model every time it runs, takes no arguments and holds no
 * state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlSecondaryActionAlt(
    private val controlViewModel: CameraViewModel
): () -> Unit {
    override fun invoke() {
        controlViewModel.toggleSecondary()
    }
}
