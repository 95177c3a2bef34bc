/*
 * Closes the virtual gimbal upgrade progress dialog and then tells the view model to cancel and
 * reset.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel

internal class HideUpgradeDialogAction(
    private val settingViewModel: CameraSettingViewModel,
    private val showVirtualGimbalUpgradeProgressDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The dialog flag is cleared first, before cancelAndReset runs.
        showVirtualGimbalUpgradeProgressDialog.value = false
        settingViewModel.cancelAndReset()
    }
}
