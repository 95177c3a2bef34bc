package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.DroneType
import app.rcu.callback.RemoteCallback

/** Invokes a callback with a DroneType result. */
class DroneTypeResultInvoker(private val result: DroneType?) : (RemoteCallback) -> Unit {
    override fun invoke(cb: RemoteCallback) {
        // The result is passed through as given, so null reaches the callback when no controller
        // was present.
        cb.onDroneType(result)
    }
}
