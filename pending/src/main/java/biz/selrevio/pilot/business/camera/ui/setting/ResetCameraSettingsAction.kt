package biz.selrevio.pilot.business.camera.ui.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.business.camera.viewmodels.StartCameraScan
import kotlinx.coroutines.launch

class ResetCameraSettingsAction(
    private val settingViewModel: CameraSettingViewModel
) : Function0<Unit> {
    /**
     * This launches StartCameraScan in the view model's scope. The click handler does not wait for
     * it.
     */
    override fun invoke() {
        settingViewModel.viewModelScope.launch(
            block = StartCameraScan(
                settingViewModel,
                null
            )
        )
    }
}
