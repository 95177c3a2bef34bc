/*
 * Toggles a camera's enabled flag by finding that camera's setting in the view model's current
 * list and launching a CameraSettingUpdater coroutine in the view model scope with the new value.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingUpdater
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import kotlinx.coroutines.launch
import shared.Extensions

/**
 * 相机启用禁用
 */
internal class CameraEnableToggleAction(
    private val viewModel: CameraSettingViewModel,
    private val cameraName: CameraName
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The setting is matched by name, and only its first push item is sent; if no setting
        // matches or pushSettings is null or empty, nothing is launched and the toggle is dropped.
        val setting = viewModel.settingsState.settings.value.firstOrNull {
            it.name == cameraName
        }
        setting?.pushSettings?.firstOrNull()?.let { item ->
            Extensions.viewModelScope(viewModel).launch(block = CameraSettingUpdater(viewModel, item, enabled, null))
        }
    }
}
