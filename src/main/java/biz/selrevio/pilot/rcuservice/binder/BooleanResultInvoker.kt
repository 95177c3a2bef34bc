package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/** Invokes a callback with a Boolean result. */
class BooleanResultInvoker(private val result: Boolean) : (RemoteCallback) -> Unit {
    /**
     * SetRelayOnCoroutine uses this to deliver its answer to onRelayOnResult.
     */
    override fun invoke(cb: RemoteCallback) = cb.onRelayOnResult(result)
}
