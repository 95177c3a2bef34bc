/*
 * Suspending block that launches a DeviceConnectionChecker when the ground transfer progress code
 * is COMPLETE and upgradeMode is not true. A null upgradeMode counts as not true, so it also
 * allows the launch.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceConnectionChecker
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransferCompleteCheck(
    private val viewModel: DeviceInfoViewModel,
    private val groundTransProgress: State<TransFileProgress>,
    private val upgradeMode: State<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (groundTransProgress.value.code == TransFileStatus.COMPLETE && upgradeMode.value != true) {
            // The checker runs in viewModelScope rather than the scope passed to invoke, so it
            // keeps running if that scope is cancelled and stops when the view model is cleared.
            viewModel.viewModelScope.launch(block = DeviceConnectionChecker(viewModel))
        }
    }
}
