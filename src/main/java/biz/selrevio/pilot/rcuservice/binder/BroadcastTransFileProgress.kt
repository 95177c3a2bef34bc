/*
 * Callback action that hands its stored file-transfer progress to whichever RemoteCallback it is
 * invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import app.rcu.callback.RemoteCallback

class BroadcastTransFileProgress(private val progress: TransFileProgress) :
    (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onTransFileProgress(progress)
    }
}
