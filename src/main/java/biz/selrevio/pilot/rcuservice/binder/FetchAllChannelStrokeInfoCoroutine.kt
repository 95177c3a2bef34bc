/*
 * Requests stroke information for all channels from the controller and forwards the reply to the
 * listeners. It installs a fresh deferred on the RcuController, sends a protocol request through
 * the Siyi protocol channel, then awaits that deferred. Without a controller it skips the request
 * and forwards null.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.StrokeInfo
import rcu.control.SiyiRcuController
import kotlinx.coroutines.CompletableDeferred
import app.log.Log2
import util.ByteArrayUtils

internal class FetchAllChannelStrokeInfoCoroutine(
    private val remoteControl: RemoteControlImpl
) : suspend () -> Unit {

    override suspend fun invoke() {

        val controller = remoteControl.controller
        // With a controller, this suspends until allChannelStrokeDeferred is completed elsewhere.
        val sendChannelInfo: List<StrokeInfo>? =
            if (null != controller) {
                (controller as RcuController).apply {
                    Log2.debug(
                        "core getAllChannelInfo allChannelStrokeInfoDeferred: ${allChannelStrokeDeferred}",
                        "ChannelInfoLog"
                    )
                    // Replacing the deferred before sending means this call waits for a new
                    // result. Without it, an earlier deferred that was already completed would be
                    // awaited and return its stale value at once.
                    allChannelStrokeDeferred = CompletableDeferred()
                    val protocol = remoteControlClient.protocolChannel
                    // Without a protocol channel nothing is sent, but the await below still waits
                    // on the new deferred.
                    if (protocol != null) {
                        val protocolController = protocol as SiyiRcuController
                        val request = protocolController.obtainProtocol()
                        request.setData(null)
                        request.isResponse = true
                        request.messageType = 16
                        request.commandId = 15
                        Log2.debug(
                            "requestAllChannelStrokeInfo: ${ByteArrayUtils.toHexString(request.toBytes())}",
                            "ChannelInfoLog"
                        )
                        protocolController.sendProtocol(request)
                    }
                }.allChannelStrokeDeferred!!.await()
            } else null

        // Listeners receive null here whenever there is no controller.
        remoteControl.broadcastToListeners(
            callbackList = remoteControl.callbackList,
            action = { it.notifyListTwentyOne(sendChannelInfo) }
        )
    }
}
