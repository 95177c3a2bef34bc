/*
 * Starts a SaveModeCoroutine in the view model's scope for each selected display mode. invoke
 * returns at once, and two quick selections launch two separate coroutines.
 */
package biz.selrevio.pilot.camera.ui.operation

import biz.selrevio.pilot.camera.ui.VideoDisplayMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SaveModeCoroutine
import kotlinx.coroutines.launch
import screens.getViewModelScope

class SelectItemAction(
    private val controlViewModel: CameraControlViewModel,
) : (VideoDisplayMode) -> Unit {
    override fun invoke(mode: VideoDisplayMode) {
        controlViewModel.getViewModelScope().launch(
            block = SaveModeCoroutine(controlViewModel, mode, null)
        )
    }
}
