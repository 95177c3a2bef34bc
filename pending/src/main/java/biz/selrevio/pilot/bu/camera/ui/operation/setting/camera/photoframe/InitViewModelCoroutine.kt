package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetTrackingAwaitCoroutine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

suspend fun initViewModelCoroutine(viewModel: CameraViewModel) {
    // Returns without waiting, because the tracking coroutine runs separately in the view model
    // scope.
    viewModel.viewModelScope.launch(block = SetTrackingAwaitCoroutine(viewModel, null))
}
