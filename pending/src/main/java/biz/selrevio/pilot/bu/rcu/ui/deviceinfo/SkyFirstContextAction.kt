/*
 * Click handler that switches the upgrade type to GROUND_IMAGE and stores a
 * DeviceUpgradeClickAction as the pending action. The network check and the update start only when
 * the stored value is invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

class SkyFirstContextAction(
    private val upgradeType: MutableState<UpgradeType>,
    private val context: Context,
    private val viewModel: DeviceInfoViewModel,
    private val showSkyFirstPendingAction: MutableState<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        upgradeType.value = UpgradeType.GROUND_IMAGE
        showSkyFirstPendingAction.value = DeviceUpgradeClickAction(context, viewModel)
    }
}
