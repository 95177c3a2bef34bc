package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

/**
 * Public, and it targets onBooleanEvent, not onBooleanResult as SendBooleanResult does.
 */
class BooleanBroadcast(
    private val result: Boolean?
) : (RemoteCallback) -> Unit {
    override fun invoke(callback: RemoteCallback) {
        callback.onBooleanEvent(result)
    }
}
