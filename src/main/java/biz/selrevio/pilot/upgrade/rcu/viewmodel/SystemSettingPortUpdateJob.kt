/*
 * Gives the controller a fresh deferred, resets pairing, then waits for the deferred to be
 * completed.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.USBaPortConnect
import kotlinx.coroutines.CompletableDeferred

suspend fun SystemSettingPortUpdateJob(viewModel: SystemSettingViewModel) {
    val controller = viewModel.rcuServiceController ?: return
    val pendingConnect = CompletableDeferred<USBaPortConnect?>()
    // The deferred is registered before resetPairing, so it is already in place when pairing is
    // reset.
    controller.usbPortConnectDeferred = pendingConnect
    controller.service?.resetPairing()

    // Suspends until the deferred is completed; a null result leaves the port state unchanged.
    val usb = pendingConnect.await()
    if (usb != null) {
        viewModel.mutableUsbAPortConnect.value = usb
    }
}
