/*
 * Passes a captured Boolean that may be null to the RemoteCallback it is invoked with, and
 * forwards null unchanged.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Boolean类型广播器
 *
 * 用于广播Boolean值给所有监听器
 */
class BooleanNotifier(
    private val result: Boolean?
) : (RemoteCallback) -> Unit {

    override fun invoke(callback: RemoteCallback) {
        callback.onBooleanValue(result)
    }
}
