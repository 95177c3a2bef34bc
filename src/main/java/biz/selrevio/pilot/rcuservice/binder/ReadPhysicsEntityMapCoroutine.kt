/*
 * Requests the physics entity map for one channel by sending the channel value as a single byte,
 * then awaits channelPhysicsEntityDeferred and broadcasts the outcome to callbackList.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.RCChannel
import kotlinx.coroutines.CompletableDeferred

/**
 * 读取对应通道的数据物理映射表呢
 */
suspend fun RemoteControlImpl.readPhysicsEntityMapCoroutine(channel: RCChannel) {
    val result = (controller as RcuController?)?.run {
        channelPhysicsEntityDeferred = CompletableDeferred()
        remoteControlClient.protocolChannel?.apply {
            obtainProtocol().run {
                setData(byteArrayOf(channel.value.toByte()))
                isResponse = true
                messageType = 16
                commandId = 13
                sendProtocol(this)
            }
        } ?: return@run null
        channelPhysicsEntityDeferred!!.await()
    }
    // The broadcast runs even for a null result, so listeners also hear when the controller or the
    // channel is missing.
    broadcastToListeners(callbackList, PhysicsEntityMapCallback(result))
}
