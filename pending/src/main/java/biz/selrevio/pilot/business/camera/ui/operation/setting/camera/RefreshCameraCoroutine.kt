/*
 * Starts setMode in the view model's scope and returns at once; the work stops if that scope is
 * cancelled.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.launch

internal fun refreshCamera(controlViewModel: CameraViewModel) {
    controlViewModel.viewModelScope.launch {
        setMode(controlViewModel)
    }
}
