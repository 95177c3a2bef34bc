/*
 * Click handler that does nothing but call markBusy on the view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class ConfirmUpgradeAction(
    private val viewModel: DeviceInfoViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.markBusy()
    }
}
