/*
 * Fetches the list of channel controlled modes from the controller and hands it to the listeners.
 * When there is no controller it hands them null instead. A new deferred is stored in
 * rcChannelListFlow before the request goes out over the Siyi protocol channel. The call then
 * suspends on that property until the deferred is completed elsewhere.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import rcu.control.SiyiRcuController
import kotlinx.coroutines.CompletableDeferred

internal class FetchChannelModeListCoroutine(
    private val remoteControl: RemoteControlImpl
) : suspend () -> Unit {

    override suspend fun invoke() {

        val controller = remoteControl.controller

        val sendChannelInfo: List<ChannelControlledMode>? =
            if (null != controller) {
                (controller as RcuController).apply {
                    rcChannelListFlow = CompletableDeferred()
                    val protocol = remoteControlClient.protocolChannel
                    // If there is no protocol channel, no request is sent, so the await can only
                    // resume when some other code completes the deferred.
                    if (protocol != null) {
                        val protocolController = protocol as SiyiRcuController
                        val request = protocolController.obtainProtocol()
                        request.setData(null)
                        request.isResponse = true
                        request.messageType = 16
                        request.commandId = 71
                        protocolController.sendProtocol(request)
                    }
                }.rcChannelListFlow!!.await()
            } else null

        remoteControl.broadcastToListeners(
            callbackList = remoteControl.callbackList,
            action = { it.onChannelControlledModes(sendChannelInfo) }
        )
    }
}
