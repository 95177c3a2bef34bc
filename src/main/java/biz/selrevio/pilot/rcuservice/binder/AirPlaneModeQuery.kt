/*
 * Requests the air plane mode from the remote controller and broadcasts the awaited reply to
 * registered callbacks. If there is no controller, or the reply is null, nothing is broadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

/** 查询飞机模式 */
internal suspend fun RemoteControlImpl.airPlaneModeQuery() {
    val airPlaneData = (controller as RcuController?)?.run {
        airPlaneModeDataDeferred = CompletableDeferred()
        val transport = remoteControlClient.protocolChannel
        // Without a channel no packet is sent, but the await below still suspends.
        if (transport != null) {
            val client = transport as SiyiRcuController
            val packet = client.obtainProtocol()
            packet.setData(null)
            packet.needAck = true
            packet.messageType = 16
            packet.commandId = 97
            client.sendProtocol(packet)
        }
        airPlaneModeDataDeferred!!.await()
    }
    if (null != airPlaneData) {
        callbackList.broadcast { it.onAirPlaneMode(airPlaneData) }
    }
}
