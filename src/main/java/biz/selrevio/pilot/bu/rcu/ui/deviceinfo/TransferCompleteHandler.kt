/*
 * Suspend handler that starts device-info polling once the transfer reports COMPLETE and upgrade
 * mode isn't true.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.deviceInfoPoller
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TransferCompleteHandler(
    private val viewModel: DeviceInfoViewModel,
    private val flyTransProgress: State<TransFileProgress>,
    private val upgradeMode: State<Boolean?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null upgradeMode counts the same as false, so only an explicit true blocks polling.
        if (flyTransProgress.value.code == TransFileStatus.COMPLETE && upgradeMode.value != true) {
            // The poller runs in viewModelScope, not the given scope, and each call that passes
            // the check launches another one.
            viewModel.viewModelScope.launch { viewModel.deviceInfoPoller(this) }
        }
    }
}
