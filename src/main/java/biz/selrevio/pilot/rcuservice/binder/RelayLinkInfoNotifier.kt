/*
 * Captures one RelayLinkInfo and passes it to onReceivedRelayLinkInfo of each RemoteCallback it is
 * invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.RelayLinkInfo
import app.rcu.callback.RemoteCallback

/**
 * 中继链路状态广播者
 * 将 RelayLinkInfo 对象通知给指定的监听器
 *
 * @param relayLinkInfo 中继链路状态信息对象
 */
class RelayLinkInfoNotifier(
    private val relayLinkInfo: RelayLinkInfo
) : (RemoteCallback) -> Unit {
    override fun invoke(listener: RemoteCallback) {
        listener.onReceivedRelayLinkInfo(relayLinkInfo)
    }
}
