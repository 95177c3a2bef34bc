package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class SetControlFlagTrueAction(
    private val controlViewModel: CameraViewModel
) : Function0<Unit> {

    /**
     * Paired with ClearControlFlagCoroutine, which sets the flag back to false.
     */
    override operator fun invoke() {
        controlViewModel.setControlFlag(true)
    }
}
