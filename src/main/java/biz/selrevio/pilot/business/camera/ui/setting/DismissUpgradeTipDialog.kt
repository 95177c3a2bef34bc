/*
 * A callback that hides the camera upgrade tip dialog, then asks the view model to reset its
 * upgrade state.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel

class DismissUpgradeTipDialog(private val showCameraUpgradeTipDialog : MutableState<Boolean>,private val settingViewModel: CameraSettingViewModel) : () -> Unit{
    override fun invoke() : Unit {
        showCameraUpgradeTipDialog.value = false
        settingViewModel.resetUpgradeState()
    }
}
