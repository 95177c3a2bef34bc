package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/** Invokes a callback with the rcu, img and uLog flags. */
class StatusFlagsInvoker(
    private val rcu: Boolean,
    private val img: Boolean,
    private val uLog: Boolean,
) : (RemoteCallback) -> Unit {
    /**
     * The flags are passed in the order they were given to the constructor.
     */
    override fun invoke(cb: RemoteCallback) = cb.onStatusFlags(rcu, img, uLog)
}
