/*
 * Wraps a possibly null boolean as a callback action that delivers it through onBooleanResult.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

internal class SendBooleanResult(private val result: Boolean?) : (RemoteCallback) -> Unit {
    override fun invoke(callback: RemoteCallback) {
        callback.onBooleanResult(result)
    }
}
