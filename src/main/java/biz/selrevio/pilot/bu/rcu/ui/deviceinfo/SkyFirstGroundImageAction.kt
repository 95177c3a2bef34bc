/*
 * Click handler that selects GROUND_IMAGE and stores a ConfirmUpgradeAction for the view model as
 * the pending action. Nothing runs until the stored action is invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class SkyFirstGroundImageAction(
    private val upgradeType: MutableState<UpgradeType>,
    private val viewModel: DeviceInfoViewModel,
    private val showSkyFirstPendingAction: MutableState<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        upgradeType.value = UpgradeType.GROUND_IMAGE
        showSkyFirstPendingAction.value = ConfirmUpgradeAction(viewModel)
    }
}
