/*
 * Polls the ground controller for a mode ack up to ten times, then either launches the flag read
 * or reports false.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.core.transmission.controller.manufacture.siyi.modeAckCoroutine
import biz.selrevio.core.transmission.controller.manufacture.siyi.UdpFileTransferController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun DeviceInfoViewModel.deviceInfoPoller(scope: CoroutineScope) {
    val controller = 1..10
    var isGroundOnline: Boolean? = null
    for (i in controller) {
        // A null result means there is no controller or the call hit its one-second timeout; with
        // a one-second delay after each miss, ten misses take about twenty seconds.
        isGroundOnline = groundController?.let {
            withTimeoutOrNull(1000) {
                (it as UdpFileTransferController).modeAckCoroutine()
            }
        }
        // A false ack also stops polling.
        if (isGroundOnline != null) {
            break
        }
        delay(1000)
    }

    when (isGroundOnline) {
        true -> {
            scope.launch {
                this@deviceInfoPoller.ReadFlagAndEmitSuspend()
            }
        }

        else -> {
            groundVersionState.emit(false)
        }
    }
}
