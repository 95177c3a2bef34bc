/*
 * Hands the enabled flag to SetEnabledAndCheckCountryLambda, launched in the view model's
 * viewModelScope; invoke does not wait for that work, which ends with the scope if still running.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetEnabledAndCheckCountryLambda
import kotlinx.coroutines.launch

class SetFlagAction(
    private val controlViewModel: CameraControlViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        controlViewModel.viewModelScope.launch(
            block = SetEnabledAndCheckCountryLambda(controlViewModel, enabled)
        )
    }
}
