/*
 * Callback adapter that hands a stored, possibly null, image-transmission channel adaption to each
 * listener's onImageTransChannelAdaption.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import app.rcu.callback.RemoteCallback

class BroadcastImageTransAdaption(private val result: ImageTransChannelAdaption?) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onImageTransChannelAdaption(result)
    }
}
