/*
 * Click handler that launches GimbalResetCoroutine in the view model's scope, so the reset keeps
 * running after the button leaves composition; invoke returns at once.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.GimbalResetCoroutine
import kotlinx.coroutines.launch

internal class RefreshSettingsAction(private val controlViewModel: CameraControlViewModel) : Function0<Unit> {
    override fun invoke() {
        controlViewModel.viewModelScope.launch(block = GimbalResetCoroutine(controlViewModel))
    }
}
