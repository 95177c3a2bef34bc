package biz.selrevio.pilot.camera.ui.operation

import biz.selrevio.pilot.camera.ui.VideoDisplayMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SaveModeCoroutine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SelectItemAction(
    private val controlViewModel: CameraViewModel,
) : (VideoDisplayMode) -> Unit {
    override fun invoke(mode: VideoDisplayMode) {
        // Returns at once; saving the mode runs as a coroutine in the view model's scope.
        controlViewModel.viewModelScope.launch(
            block = SaveModeCoroutine(controlViewModel, mode, null)
        )
    }
}
