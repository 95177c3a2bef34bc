/*
 * Hides the light mode, strobe and calibration panels by clearing their Compose flags, then
 * launches an IlluminatorEnableTask with enabled set to false. As a () -> Unit it can be passed
 * wherever a no-argument callback is expected.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorEnableTask
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import kotlinx.coroutines.launch

class IlluminatorResetAction2(
    private val illuminatorViewModel: IlluminatorViewModel,
    private val showLightMode: MutableState<Boolean>,
    private val showStrobe: MutableState<Boolean>,
    private val showCalibration: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The panels close at once; the disable command runs later in the view model's scope.
        showLightMode.value = false
        showStrobe.value = false
        showCalibration.value = false
        // The task is tied to viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        illuminatorViewModel.viewModelScope.launch {
            IlluminatorEnableTask(
                illuminatorViewModel,
                enabled = false
            ).invoke()
        }
    }
}
