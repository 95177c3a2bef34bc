/*
 * Requests the current frequency point with an empty payload, suspends on the controller's
 * frequency point deferred and broadcasts only a non-null result.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

/** 查询频点 */
internal suspend fun RemoteControlImpl.frequencyPointQuery() {
    val point = (controller as RcuController?)?.run {
        // The deferred is set before sending so the reply completes this instance. If no channel
        // exists, nothing is sent and the await still suspends.
        frequencyPointDeferred = CompletableDeferred()
        val transport = remoteControlClient.protocolChannel
        if (transport != null) {
            val client = transport as SiyiRcuController
            val packet = client.obtainProtocol()
            packet.setData(null)
            packet.needAck = true
            packet.messageType = 16
            packet.commandId = 85
            client.sendProtocol(packet)
        }
        frequencyPointDeferred!!.await()
    }
    if (null != point) {
        callbackList.broadcast { it.onFrequencyPoint(point) }
    }
}
