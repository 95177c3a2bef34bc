/*
 * A callback that hides the download dialog and cancels the view model's upgradeJob; when
 * upgradeJob is null, only the dialog is hidden.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel

class DismissDownloadDialog(private val settingViewModel: CameraSettingViewModel,private val showDownloadDialog : MutableState<Boolean>) : () -> Unit{
    override fun invoke() : Unit{
        showDownloadDialog.value = false
        settingViewModel.upgradeJob?.cancel()
    }

}
