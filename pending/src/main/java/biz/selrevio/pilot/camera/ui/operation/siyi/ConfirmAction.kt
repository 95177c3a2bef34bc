/*
 * Zero-argument callback that calls confirm on the view model each time it is invoked, with no
 * checks.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ConfirmAction(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.confirm()
    }

}
