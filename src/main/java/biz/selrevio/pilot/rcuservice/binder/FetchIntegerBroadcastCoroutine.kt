/*
 * Sends one query over a Siyi protocol channel and suspends until the controller's
 * channel15ModeFlow deferred is completed. It then hands a non-null result to broadcastToListeners
 * over callbackList as an IntegerBroadcast.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

/**
 * 获取整数值广播协程
 * 等待应答返回的整数值并广播给所有监听器
 *
 * @param remoteControlImpl RemoteControlImpl 实例
 */
class FetchIntegerBroadcastCoroutine(
    private val remoteControlImpl: RemoteControlImpl
) {
    suspend operator fun invoke() {
        // No controller means no request and no broadcast.
        val controller = remoteControlImpl.controller ?: return
        val manufacture = controller as RcuController

        // 创建等待应答的 CompletableDeferred
        manufacture.channel15ModeFlow = CompletableDeferred()

        // 发送查询协议(0x53)以触发响应
        (manufacture.remoteControlClient.protocolChannel as SiyiRcuController?)
            ?.run {
                // If protocolChannel is null, nothing is sent, yet await still suspends on the
                // fresh deferred until it is completed or cancelled.
                obtainProtocol().apply {
                    setData(null)
                    isResponse = true
                    messageType = 16
                    commandId = 83
                    sendProtocol(this)
                }
            }

        // 等待应答结果
        val mode = manufacture.channel15ModeFlow!!.await()

        // 广播给所有监听器
        if (mode != null) {
            remoteControlImpl.broadcastToListeners(
                remoteControlImpl.callbackList,
                IntegerBroadcast(mode)
            )
        }
    }
}
