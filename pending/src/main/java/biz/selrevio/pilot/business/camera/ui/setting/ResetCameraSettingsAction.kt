/*
 * No-argument callback that launches a StartCameraScan block in the view model's coroutine scope,
 * passing the view model and null; invoke returns as soon as the coroutine is launched.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.business.camera.viewmodels.StartCameraScan
import kotlinx.coroutines.launch

class ResetCameraSettingsAction(
    private val settingViewModel: CameraSettingViewModel
) : Function0<Unit> {
    override fun invoke() {
        getViewModelScope(
            settingViewModel
        ).launch(
            block = StartCameraScan(
                settingViewModel,
                null
            )
        )
    }
}
