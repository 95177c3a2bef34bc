package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Forwards the result to onBooleanResult on each callback; null passes through.
 */
class BooleanResultAction(private val result: Boolean?) : Function1<RemoteCallback, Unit> {
    override fun invoke(core: RemoteCallback) {
        core.onBooleanResult(result)
    }
}
