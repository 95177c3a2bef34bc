/*
 * Dismiss callback for the file selection dialog. It first hides the dialog through the shared
 * state, then calls resetUpgradeState on the view model.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel

/**
 * 文件选择dialog dismiss
 */
class FileSelectDismissAction(
    private val showFileSelectDialog: MutableState<Boolean>,
    private val settingViewModel: CameraSettingViewModel
) : Function0<Unit> {
    override fun invoke() {
        showFileSelectDialog.value = false
        settingViewModel.resetUpgradeState()
    }
}
