/*
 * Runs when a firmware upgrade is cancelled. It shows the cancel tip as a long toast, calls
 * launchUpgrade with the current firmware, hides the progress dialog and then calls
 * cancelAndReset, always in that order.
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

class CancelFirmwareUpgradeAction(
    private val context: Context,
    private val settingViewModel: CameraSettingViewModel,
    private val firmware: State<CameraFirmware>,
    private val showMultiUpgradeProgressDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        Toast.makeText(context, R.string.camera_upgrade_cancel_tip, Toast.LENGTH_LONG).show()
        // firmware.value is read when the action runs, not when it is built.
        settingViewModel.launchUpgrade(firmware.value)
        showMultiUpgradeProgressDialog.value = false
        settingViewModel.cancelAndReset()
    }
}
