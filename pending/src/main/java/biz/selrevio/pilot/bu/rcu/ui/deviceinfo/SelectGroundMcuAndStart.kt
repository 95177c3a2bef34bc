/*
 * Picks GROUND_MCU as the upgrade type and then passes the view model's scope and
 * FirmwareUpdateCheck(viewModel, true, null) to g0_2.B. The type is already set before that call
 * is made.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareUpdateCheck
import kotlinx.coroutines.i0_2

class SelectGroundMcuAndStart(
    private val viewModel: DeviceInfoViewModel,
    private val upgradeType: MutableState<UpgradeType>,
) : () -> Unit {
    override fun invoke() {
        this.upgradeType.value = UpgradeType.GROUND_MCU
        i0_2.B(
            getViewModelScope(this.viewModel), null, null,
            FirmwareUpdateCheck(this.viewModel, true, null), 3
        )
    }
}
