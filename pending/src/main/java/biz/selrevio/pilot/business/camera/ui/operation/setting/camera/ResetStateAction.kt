/*
 * On invoke, clears applyCropRect to null synchronously and only then launches fetchCameraInfo in
 * viewModelScope. As a result, the crop rect is already cleared before the fetch begins.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ResetStateAction(private val controlViewModel: CameraViewModel) : () -> Unit {
    override fun invoke() {
        controlViewModel.applyCropRect.update { null }
        controlViewModel.viewModelScope.launch {
            fetchCameraInfo(controlViewModel)
        }
    }
}
