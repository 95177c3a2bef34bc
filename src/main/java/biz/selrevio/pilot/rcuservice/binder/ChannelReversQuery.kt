/*
 * Asks the controller whether one channel is reversed, sending the channel value as a single byte,
 * then awaits the reply and broadcasts it.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.RCChannel
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

/** 查询通道反向状态 */
internal suspend fun RemoteControlImpl.channelReversQuery(channel: RCChannel) {
    val revers = (controller as RcuController?)?.run {
        channelReverseDeferred = CompletableDeferred()
        val transport = remoteControlClient.protocolChannel
        if (transport != null) {
            val client = transport as SiyiRcuController
            val packet = client.obtainProtocol()
            packet.setData(byteArrayOf(channel.value.toByte()))
            packet.needAck = true
            packet.messageType = 16
            packet.commandId = 8
            client.sendProtocol(packet)
        }
        channelReverseDeferred!!.await()
    }
    // Unlike the air plane mode query, this broadcast also runs when there is no controller or the
    // reply is null, so callbacks receive null.
    callbackList.broadcast { it.onChannelRevers(revers) }
}
