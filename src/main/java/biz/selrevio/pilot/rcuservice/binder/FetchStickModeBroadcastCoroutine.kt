/*
 * Reads the stick mode from the current RcuController and broadcasts it as a StickModeBroadcast
 * through broadcastToListeners.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController

/**
 * 获取遥感模式广播协程
 * 获取遥感模式并广播给所有监听器
 *
 * @param remoteControlImpl RemoteControlImpl 实例
 */
class FetchStickModeBroadcastCoroutine(
    private val remoteControlImpl: RemoteControlImpl
) {
    suspend operator fun invoke() {
        // Without a controller, or when getStickMode yields null, nothing is broadcast.
        val controller = remoteControlImpl.controller ?: return
        val manufacture = controller as RcuController

        // 调用 fetchStickMode 获取遥感模式(带返回值)
        val mode = manufacture.getStickMode()

        // 广播给所有监听器
        mode?.let {
            remoteControlImpl.broadcastToListeners(
                remoteControlImpl.callbackList,
                StickModeBroadcast(it)
            )
        }
    }
}
