/*
 * A callback that takes a flag and launches a coroutine in the view model's scope to set the on
 * state to that flag. Calling it returns before the state has been set, so callers must not expect
 * the new state right away.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetOnStateCoroutine
import kotlinx.coroutines.launch

private class SetBooleanOptionAction(private val controlViewModel: CameraViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        controlViewModel.viewModelScope.launch(
            block = SetOnStateCoroutine(controlViewModel, enabled, null)
        )
    }
}
