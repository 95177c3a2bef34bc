/*
 * Callback action carrying a possibly null image transmission mode, delivered through
 * onImageTransMode when invoked.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.ImageTransMode

internal class SendImageTransMode(private val result: ImageTransMode?) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onImageTransMode(result)
    }
}
