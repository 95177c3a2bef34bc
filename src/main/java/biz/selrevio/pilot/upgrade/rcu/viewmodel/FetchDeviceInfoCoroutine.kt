/*
 * Fetches device info from the receiver controller, if present, and publishes it to
 * deviceInfoFlow. A null result leaves the flow unchanged.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.update

suspend fun fetchDeviceInfoCoroutine(model: RcuViewModel) {
    val receiverController = model.receiverController ?: return

    val deviceInfo = receiverController.fetchDeviceInfo(false)
    deviceInfo?.let { info ->
        model.deviceInfoFlow.update { info }
    }
}
