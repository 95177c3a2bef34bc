/*
 * Hides the view model's prompt and then opens the download dialog by setting its flag.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import kotlinx.coroutines.flow.update

internal class WaitThenShowDownloadAction(
    private val settingViewModel: CameraSettingViewModel,
    private val showDownloadDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // update sets promptVisible to false whatever its current value.
        settingViewModel.promptVisible.update { false }
        showDownloadDialog.value = true
    }
}
