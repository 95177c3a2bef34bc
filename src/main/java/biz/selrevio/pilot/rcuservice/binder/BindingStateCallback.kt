/*
 * Captures one binding state and, each time it is invoked with a RemoteCallback, passes that state
 * to notifyBindingState.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.BindingState

class BindingStateCallback(private val state: BindingState) : (RemoteCallback) -> Unit {
    override fun invoke(remoteCallback: RemoteCallback) {
        remoteCallback.notifyBindingState(state)
    }

}
