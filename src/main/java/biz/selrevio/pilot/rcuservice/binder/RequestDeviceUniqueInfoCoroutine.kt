/*
 * Requests the unique information for one device type and forwards the answer to the listeners. It
 * proceeds only when both a controller and its protocol channel exist; otherwise the listeners
 * receive null straight away. A new deferred is set on deviceUniqueInfoFlow, and a request
 * addressed to the matching receiver is sent. The call then suspends until that deferred is
 * completed.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo
import rcu.control.SiyiRcuController
import kotlinx.coroutines.CompletableDeferred

internal class RequestDeviceUniqueInfoCoroutine(
    private val remoteControl: RemoteControlImpl,
    private val deviceType: Int
) : suspend () -> Unit {

    override suspend fun invoke() {

        val controller = remoteControl.controller
        val sendDeviceUniqueInfo: DeviceUniqueInfo? =
            if (null != controller && (controller as RcuController).remoteControlClient.protocolChannel != null) {
                (controller as RcuController).apply {
                    deviceUniqueInfoFlow = CompletableDeferred()
                    val protocol = remoteControlClient.protocolChannel
                    if (protocol != null) {
                        val protocolController = protocol as SiyiRcuController
                        // Any deviceType that matches no entry's value sends the request to the
                        // RCU receiver.
                        val type = CheckVerifyCodeResponseType.entries.find { it.value == deviceType } ?: CheckVerifyCodeResponseType.RCU
                        val request = protocolController.obtainProtocol()
                        request.isResponse = true
                        request.messageType = 240
                        request.commandId = 12
                        request.setReceiverId(type)
                        protocolController.sendProtocol(request)
                    }
                }.deviceUniqueInfoFlow!!.await()
            } else null

        remoteControl.broadcastToListeners(
            callbackList = remoteControl.callbackList,
            action = { it.onDeviceUniqueInfo(sendDeviceUniqueInfo) }
        )
    }
}
