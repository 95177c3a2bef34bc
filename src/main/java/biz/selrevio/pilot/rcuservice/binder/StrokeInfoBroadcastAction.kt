/*
 * Passes a possibly null StrokeInfo to notifyStrokeInfo, so failed fetches reach listeners as
 * null.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.StrokeInfo
import app.rcu.callback.RemoteCallback

class StrokeInfoBroadcastAction(private val info: StrokeInfo?) : Function1<RemoteCallback, Unit> {
    override fun invoke(core: RemoteCallback) {
        core.notifyStrokeInfo(info)
    }
}
