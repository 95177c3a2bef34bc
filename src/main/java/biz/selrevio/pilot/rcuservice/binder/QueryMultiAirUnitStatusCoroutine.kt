/*
 * Asks the controller for the multi-unit status list: it installs a fresh channelListFlow
 * deferred, sends a request with no payload, suspends until the deferred yields a list, then
 * broadcasts that list to callbackList.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import kotlinx.coroutines.CompletableDeferred

/**
 * 查询多天空端状态列表的数据呢
 */
suspend fun RemoteControlImpl.queryMultiAirUnitStatusCoroutine() {
    (controller as RcuController?)?.run {
        channelListFlow = CompletableDeferred()
        remoteControlClient.protocolChannel?.apply {
            obtainProtocol().run {
                setData(null)
                isResponse = true
                messageType = 16
                commandId = 133
                sendProtocol(this)
            }
        }
        channelListFlow!!.await()
    }?.also {
        // Skipped when there is no controller, because the run block then yields null.
        broadcastToListeners(callbackList, MultiAirUnitStatusCallback(it))
    }
}
