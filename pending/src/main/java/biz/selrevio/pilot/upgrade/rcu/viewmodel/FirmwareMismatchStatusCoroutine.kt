/*
 * Sets skyBusy to whether the network is available and groundBusy to true, after logging the
 * network state.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.update
import app.log.Log2
import utils.isNetworkAvailable

suspend fun FirmwareMismatchViewModel.checkFirmwareMismatchStatus() {
    Log2.debug("current status: network: ${context.isNetworkAvailable()}", "FirmwareMismatchViewModel")
    skyBusy.update { context.isNetworkAvailable() }
    groundBusy.update { true }
}
