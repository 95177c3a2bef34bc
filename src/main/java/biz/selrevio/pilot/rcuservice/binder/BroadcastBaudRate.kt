/*
 * Wraps a nullable baud rate as a callback action that passes it to onBaudRate.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.BaudRate
import app.rcu.callback.RemoteCallback

internal class BroadcastBaudRate(private val result: BaudRate?) : (RemoteCallback) -> Unit {

    override fun invoke(it: RemoteCallback) {
        it.onBaudRate(result)
    }
}
