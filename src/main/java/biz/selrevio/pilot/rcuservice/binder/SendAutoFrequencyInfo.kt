/*
 * Callback action carrying a possibly null auto-frequency info, passed to onAutoFrequency when
 * invoked.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo

internal class SendAutoFrequencyInfo(private val point: AutoFrequencyInfo?) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onAutoFrequency(point)
    }
}
