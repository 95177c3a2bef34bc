/*
 * Handles the result of a hardware check. A true result compares a version parsed from the storage
 * directory value with the device's reported image version: SKY_IMAGE uses skyEndImtVer, and every
 * other type uses rcuImtVer. A false result passes rcu_hardware_model_wrong_tip to m1_2.x. The
 * only state this code changes is showTipDialog, which it sets to true and never resets.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import com.reebot.unigcs.R
import app.util.MathUtil

class HardwareVersionCheck(
    private val thisColumn: ColumnScope,
    private val context: Context,
    private val upgradeType: MutableState<UpgradeType>,
    private val deviceInfo: State<DeviceInfo>,
    private val viewModel: DeviceInfoViewModel,
    private val showTipDialog: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(z: Boolean) {
        if (z) {
            when (upgradeType.value) {
                UpgradeType.SKY_IMAGE -> {
                    // With a null reported version the let block is skipped and the elvis shows
                    // the tip anyway. With a version present, let returns Unit, so the elvis never
                    // runs and the tip shows only if the parsed file version is at least the
                    // device version: parsed values 5 and 4 show it, while 3 and 4 do not.
                    val computed = deviceInfo.value.skyEndImtVer?.let { versionStr ->
                        val storage = viewModel.storageDirectoryFlow.value
                        // storage!! throws if storageDirectoryFlow currently holds null; the else
                        // branch below has the same precondition.
                        if (MathUtil.parseFileVersion(storage!!) >= MathUtil.parseVersionNumber(versionStr)) {
                            showTipDialog.value = true
                        }
                        Unit
                    }
                    computed ?: run { showTipDialog.value = true }
                }
                else -> {
                    val computed = deviceInfo.value.rcuImtVer?.let { versionStr ->
                        val storage = viewModel.storageDirectoryFlow.value
                        if (MathUtil.parseFileVersion(storage!!) >= MathUtil.parseVersionNumber(versionStr)) {
                            showTipDialog.value = true
                        }
                        Unit
                    }
                    computed ?: run { showTipDialog.value = true }
                }
            }
        } else {
            m1_2.x(context, R.string.rcu_hardware_model_wrong_tip, context, 1)
        }
    }
}
