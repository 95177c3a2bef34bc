package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import kotlinx.coroutines.CompletableDeferred

/**
 * Written for the rebuild (missing from the first commit): loads the receiver's PWM channel map
 * (the service's `startCheck` transaction, code 45, which runs its queryPwmMap; answered by code
 * 31) into the receiver page's list; no controller or no answer leaves the list as it is.
 */
class ReceiverSettingRefreshAction(private val viewModel: ReceiverSettingViewModel) {
    suspend fun run() {
        val controller = viewModel.rcuServiceController ?: return
        val deferred = CompletableDeferred<List<PWMMapInfo>?>()
        val service = controller.service ?: return
        controller.pwmMapDeferred = deferred
        service.startCheck()
        deferred.await()?.let { viewModel.receiversState.emit(it) }
    }
}
