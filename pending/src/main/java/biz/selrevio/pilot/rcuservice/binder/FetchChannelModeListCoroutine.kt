package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuControllerImpl
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import control.RcuProtocolController
import kotlinx.coroutines.CompletableDeferred

/**
 * Fetches the channel controlled modes and broadcasts them. The result is null when no controller
 * is attached.
 */
private class FetchChannelModeListCoroutine(
    private val remoteControl: RemoteControlImpl
) : suspend () -> Unit {

    override suspend fun invoke() {

        val controller = remoteControl.controller

        val sendChannelInfo: List<ChannelControlledMode>? =
            if (null != controller) {
                (controller as RcuControllerImpl).apply {
                    // Set before sending, so the awaited deferred belongs to this request.
                    rcChannelListFlow = CompletableDeferred()
                    val protocol = remoteControlClient.protocol
                    if (protocol != null) {
                        val protocolController = protocol as RcuProtocolController
                        val request = protocolController.newRequest()
                        request.setPayload(null)
                        request.needsAck = true
                        request.commandGroup = 16
                        request.commandId = 71
                        protocolController.send(request)
                    }
                }.rcChannelListFlow!!.await()
            } else null

        // Null is broadcast too, so listeners also hear about the no-controller case.
        remoteControl.broadcastToListeners(
            callbackList = remoteControl.callbackList,
            action = { it.onChannelControlledModes(sendChannelInfo) }
        )
    }
}
