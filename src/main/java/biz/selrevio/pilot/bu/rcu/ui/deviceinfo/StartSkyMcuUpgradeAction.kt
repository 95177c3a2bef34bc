/*
 * Click handler that sets the upgrade type to SKY_MCU and then starts a firmware update check
 * limited to the MCU.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import kotlinx.coroutines.launch

class StartSkyMcuUpgradeAction(
    private val viewModel: DeviceInfoViewModel,
    private val upgradeType: MutableState<UpgradeType>,
) : () -> Unit {
    override fun invoke() {
        upgradeType.value = UpgradeType.SKY_MCU
        // The check runs in viewModelScope, so invoke returns at once and the coroutine is
        // cancelled when the view model is cleared.
        this@StartSkyMcuUpgradeAction.viewModel.viewModelScope.launch {
            viewModel.checkFirmwareUpdate(onlyUpgradeMcu = true)
        }
    }
}
