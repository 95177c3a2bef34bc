/*
 * Launches syncRecordState in the view model's scope and returns without waiting, so the caller
 * gets no result or error back.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.launch

internal fun syncSettings(controlViewModel: CameraViewModel) {
    controlViewModel.viewModelScope.launch {
        syncRecordState(controlViewModel)
    }
}
