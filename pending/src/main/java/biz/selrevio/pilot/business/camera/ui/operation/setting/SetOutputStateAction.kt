/*
 * Maps a boolean to an output state and hands it to the view model directly: true gives
 * OutputState.Out, false gives OutputState.Stop.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import camera.OutputState

class SetOutputStateAction(
    private val controlViewModel: CameraControlViewModel,
) : (Boolean) -> Unit {
    override fun invoke(showAutoFocus: Boolean) {
        val state =
            if (showAutoFocus) OutputState.Out else OutputState.Stop
        controlViewModel.setOutputState(state)
    }
}
