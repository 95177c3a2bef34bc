package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.ReceiverChannel
import app.rcu.callback.RemoteCallback

/** Invokes a callback with a ReceiverChannel result. */
class ReceiverChannelResultInvoker(private val result: ReceiverChannel?) : (RemoteCallback) -> Unit {
    /**
     * A null receiver channel is passed through unchanged when no controller was present.
     */
    override fun invoke(cb: RemoteCallback) = cb.onReceiverChannel(result)
}
