/*
 * Starts the upgrade chosen by upgradeType and then opens the progress dialog. MCU types call
 * beginFileTransfer with a sky flag. Image types first reset the result, the mode and both
 * progress flows, then launch transferImageFile in the view model's scope.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StartUpgradeAction(
    private val viewModel: DeviceInfoViewModel,
    private val upgradeType: MutableState<UpgradeType?>,
    private val showProgressDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (val type = upgradeType.value) {
            // GROUND_MCU passes false and SKY_MCU passes true as the only beginFileTransfer
            // argument.
            UpgradeType.GROUND_MCU -> viewModel.beginFileTransfer(false)
            UpgradeType.SKY_MCU -> viewModel.beginFileTransfer(true)
            UpgradeType.GROUND_IMAGE, UpgradeType.SKY_IMAGE -> {
                val isSky = type == UpgradeType.SKY_IMAGE
                // Reset results and progress before a new image transfer starts
                viewModel.transferResult.update { null }
                viewModel.upgradeResult.update { null }
                viewModel.upgradeMode.update { false }
                // Both sides are reset to PREPARING at 0 whichever side is sent, so no progress
                // from an earlier run is shown. With upgradeMode set to false, a later COMPLETE
                // status shows the card's spinner.
                viewModel.groundProgressState.update { TransFileProgress(TransFileStatus.PREPARING, 0) }
                viewModel.flyProgressState.update { TransFileProgress(TransFileStatus.PREPARING, 0) }
                viewModel.viewModelScope.launch { viewModel.transferImageFile(isSky) }
            }

            else -> {}
        }
        // Runs for every type, including a null or unmatched value that starts nothing.
        showProgressDialog.value = true
    }
}
