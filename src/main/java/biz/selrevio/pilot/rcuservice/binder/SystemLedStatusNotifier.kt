/*
 * Captures one SystemLedStatus and passes it, unchanged on every call, to the RemoteCallback it is
 * invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.SystemLedStatus
import app.rcu.callback.RemoteCallback

/**
 * 系统LED状态广播器
 *
 * 用于广播系统LED状态值给所有监听器
 */
class SystemLedStatusNotifier(
    private val systemLedStatus: SystemLedStatus
) : (RemoteCallback) -> Unit {

    override fun invoke(callback: RemoteCallback) {
        callback.onSystemLedStatus(systemLedStatus)
    }
}
