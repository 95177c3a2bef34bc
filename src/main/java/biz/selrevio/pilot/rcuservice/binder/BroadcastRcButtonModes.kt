/*
 * Callback action that passes a possibly null mutable list of button mode entries to
 * onRcButtonModes.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo
import app.rcu.callback.RemoteCallback

internal class BroadcastRcButtonModes(
    private val result: MutableList<RCButtonModeInfo>?
) : (RemoteCallback) -> Unit {

    override fun invoke(it: RemoteCallback) {
        it.onRcButtonModes(result)
    }
}
