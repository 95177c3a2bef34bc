/*
 * Callback action that hands a possibly null image encryption mode to onImageEncryptMode.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import app.rcu.callback.RemoteCallback

internal class BroadcastImageEncryptMode(private val result: ImageEncryptMode?) : (RemoteCallback) -> Unit {

    override fun invoke(it: RemoteCallback) {
        it.onImageEncryptMode(result)
    }
}
