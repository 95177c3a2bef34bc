package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Forwards the image-transmission mode set result to setFlagFiftySeven (the result after onImageTransMode).
 */
class BooleanResultAction(private val result: Boolean) : Function1<RemoteCallback, Unit> {
    override fun invoke(core: RemoteCallback) {
        core.setFlagFiftySeven(result)
    }
}
