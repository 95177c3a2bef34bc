/*
 * A callback that takes a flag and launches a coroutine in the view model's scope to set the
 * calibration mode. The flag comes before the view model in that coroutine's arguments, which is
 * the reverse of the order the other actions use.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetCalibrationModeCoroutine
import kotlinx.coroutines.launch

private class ToggleControlOptionAction(private val controlViewModel: CameraViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        controlViewModel.viewModelScope.launch(block = SetCalibrationModeCoroutine(enabled, controlViewModel, null))
    }
}
