/*
 * Turns a chosen video display mode into a SaveModeCoroutine launched in the control view model's
 * scope, so saving runs asynchronously and every call starts its own coroutine.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.lifecycle.viewModelScope

import biz.selrevio.pilot.camera.ui.VideoDisplayMode

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SaveModeCoroutine

import kotlinx.coroutines.launch

internal class ControlEventDispatcher(
    private val controlViewModel: CameraControlViewModel,
) : (VideoDisplayMode) -> Unit {
    override fun invoke(it: VideoDisplayMode) {
        controlViewModel.viewModelScope.launch(
            block = SaveModeCoroutine(controlViewModel, it, null)
        )
    }
}
