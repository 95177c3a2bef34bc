/*
 * Click handler that sets the shared upgrade type to SKY_MCU and then calls markBusy on the view
 * model, in that order.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class SelectSkyMcuAction(
    private val viewModel: DeviceInfoViewModel,
    private val upgradeType: MutableState<UpgradeType>,
) : () -> Unit {
    override fun invoke() {
        upgradeType.value = UpgradeType.SKY_MCU
        viewModel.markBusy()
    }
}
