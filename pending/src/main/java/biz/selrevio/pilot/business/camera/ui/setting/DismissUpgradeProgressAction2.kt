/*
 * Hides the multi upgrade progress dialog and then calls cancelAndReset. Unlike
 * CancelFirmwareUpgradeAction, it shows no toast and does not call launchUpgrade.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel

import kotlin.jvm.internal.Lambda

class DismissUpgradeProgressAction2(
    private val settingViewModel: CameraSettingViewModel,
    private val showMultiUpgradeProgressDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showMultiUpgradeProgressDialog.value = false
        settingViewModel.cancelAndReset()
    }
}
