/*
 * Wraps a PWM map list as a callback action that delivers that same list through onPwmMapInfo to
 * the RemoteCallback it is applied to.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import app.rcu.callback.RemoteCallback

private class SendPwmMapList(
    private val result: List<PWMMapInfo>
) : (RemoteCallback) -> Unit {

    override fun invoke(it: RemoteCallback) {
        it.onPwmMapInfo(result)
    }
}
