/*
 * Each call forwards once to toggleSecondary on the view model and keeps no state of its own.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlSecondaryAction(
    private val controlViewModel: CameraViewModel
): () -> Unit {
    override fun invoke() {
        controlViewModel.toggleSecondary()
    }
}
