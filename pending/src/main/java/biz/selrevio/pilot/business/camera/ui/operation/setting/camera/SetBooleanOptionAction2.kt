/*
 * A callback that takes a flag and passes it to ToggleStateUpdater in a coroutine launched in the
 * view model's scope. The caller does not wait for the update, and calls made quickly one after
 * another each start their own job.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ToggleStateUpdater
import kotlinx.coroutines.launch

private class SetBooleanOptionAction2(private val controlViewModel: CameraViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        controlViewModel.viewModelScope.launch(
            block = ToggleStateUpdater(controlViewModel, enabled, null)
        )
    }
}
