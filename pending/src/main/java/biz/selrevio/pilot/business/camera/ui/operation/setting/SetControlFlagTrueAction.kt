/*
 * Action that sets the view model's control flag to true; ClearControlFlagCoroutine does the
 * reverse and sets it to false.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

class SetControlFlagTrueAction(
    private val controlViewModel: CameraControlViewModel
) : Function0<Unit> {

    override operator fun invoke() {
        controlViewModel.setControlFlag(true)
    }
}
