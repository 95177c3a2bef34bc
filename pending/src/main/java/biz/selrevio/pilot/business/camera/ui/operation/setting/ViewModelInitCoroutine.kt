package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.FetchStatusCoroutine
import kotlinx.coroutines.launch

/**
 * Not suspending. It starts FetchStatusCoroutine in viewModelScope and returns at once.
 */
internal fun ViewModelInitCoroutine(controlViewModel: CameraViewModel) {
    controlViewModel.viewModelScope.launch(block = FetchStatusCoroutine(controlViewModel, null))
}
