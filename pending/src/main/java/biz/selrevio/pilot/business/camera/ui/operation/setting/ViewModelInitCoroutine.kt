/*
 * Starts FetchStatusCoroutine in the view model's scope and returns without waiting. The job is
 * not kept, so it ends only on completion or when that scope is cancelled.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.FetchStatusCoroutine
import kotlinx.coroutines.launch

internal fun ViewModelInitCoroutine(controlViewModel: CameraControlViewModel) {
    controlViewModel.viewModelScope.launch(block = FetchStatusCoroutine(controlViewModel, null))
}
