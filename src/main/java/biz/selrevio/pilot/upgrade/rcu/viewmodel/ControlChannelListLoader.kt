/*
 * Requests a status from the service, then waits on a deferred created just before the request.
 * Any non-null reply is emitted to the app state flow, and the function returns early without a
 * controller.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CompletableDeferred

suspend fun ControlChannelViewModel.loadControlChannelList() {
    val controller = rcuServiceController ?: return
    controller.pendingStatus = CompletableDeferred()
    controller.service?.requestStatus()
    val status = controller.pendingStatus?.await()

    if (status != null) {
        _appStateFlow.emit(status)
    }
}
