/*
 * Captures a Boolean parameter-set result and forwards it to onParameterSetResult on the
 * RemoteCallback it is invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

class ParameterSetResultCallback(private val result: Boolean) : (RemoteCallback) -> Unit {
    override fun invoke(remoteCallback: RemoteCallback) {
        remoteCallback.onParameterSetResult(result)
    }

}
