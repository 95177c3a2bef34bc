/*
 * Sets the upgrade type to GROUND_MCU first and then calls markBusy on the view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class SelectGroundMcuAndRun(
    private val viewModel: DeviceInfoViewModel,
    private val upgradeType: MutableState<UpgradeType>,
) : () -> Unit {
    override fun invoke() {
        this.upgradeType.value = UpgradeType.GROUND_MCU
        this.viewModel.markBusy()
    }
}
