/*
 * Handles an upgrade tap by branching on the upgrade type held in shared Compose state. Both MCU
 * types only raise the shared tip-dialog flag. Image types read the storage directory from the
 * view model and launch an ImageUpgradeCheckTask in the view model's scope, handing it an
 * ImageUpgradeResultHandler built from the same states.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageUpgradeCheckTask
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import java.io.File
import kotlinx.coroutines.launch

private class UpgradeClickHandler(
    private val columnScope: ColumnScope,
    private val viewModel: DeviceInfoViewModel,
    private val upgradeType: MutableState<UpgradeType>,
    private val deviceInfo: State<DeviceInfo>,
    private val showTipDialog: MutableState<Boolean>,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        try {
            when (upgradeType.value) {
                UpgradeType.GROUND_MCU -> {
                    deviceInfo.value.rcuVer?.let {
                        showTipDialog.value = true
                    } ?: run {
                        showTipDialog.value = true
                    }
                }
                UpgradeType.SKY_MCU -> {
                    showTipDialog.value = true
                }
                UpgradeType.GROUND_IMAGE,
                UpgradeType.SKY_IMAGE -> {
                    val isSky = upgradeType.value == UpgradeType.SKY_IMAGE
                    // If the state value isn't a File, including null, this cast throws, the catch
                    // below prints the error, and no check starts.
                    val file = viewModel.storageDirectoryState.state.value as File
                    val onResult = ImageUpgradeResultHandler(
                        columnScope,
                        context,
                        upgradeType,
                        deviceInfo,
                        viewModel,
                        showTipDialog
                    )
                    // Exceptions thrown later inside the launched task fall outside this try, and
                    // the task runs in viewModelScope, not in the composition.
                    viewModel.viewModelScope.launch(block = ImageUpgradeCheckTask(isSky, viewModel, file, onResult))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
