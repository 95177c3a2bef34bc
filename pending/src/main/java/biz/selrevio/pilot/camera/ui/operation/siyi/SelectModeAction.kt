/*
 * Each call asks CameraViewModel.selectMode to select mode 1 for the held view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class SelectModeAction(
    private val controlViewModel : CameraViewModel
) : () -> Unit {
    override fun invoke() {
        CameraViewModel.selectMode(controlViewModel, 1)
    }
}
