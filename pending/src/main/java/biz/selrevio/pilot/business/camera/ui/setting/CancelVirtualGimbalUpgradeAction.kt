/*
 * Does the same four steps as CancelFirmwareUpgradeAction, in the same order: a long toast with
 * the cancel tip, launchUpgrade with the current firmware, hiding the virtual gimbal progress
 * dialog, then cancelAndReset.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel

import com.reebot.unigcs.R

import app.camera.CameraFirmware

import kotlin.jvm.internal.Lambda

class CancelVirtualGimbalUpgradeAction(
    private val context: Context,
    private val settingViewModel: CameraSettingViewModel,
    private val firmware: State<CameraFirmware>,
    private val showVirtualGimbalUpgradeProgressDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        Toast.makeText(context, R.string.camera_upgrade_cancel_tip, Toast.LENGTH_LONG).show()
        settingViewModel.launchUpgrade(firmware.value)
        // The dialog flag is cleared before cancelAndReset runs, not after it.
        showVirtualGimbalUpgradeProgressDialog.value = false
        settingViewModel.cancelAndReset()
    }
}
