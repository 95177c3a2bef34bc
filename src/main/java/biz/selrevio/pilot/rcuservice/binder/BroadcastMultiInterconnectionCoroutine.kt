/*
 * Broadcasts one multi-interconnection report through the callback list, calling
 * onMultiInterconnection with it on the callbacks it yields.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport

internal suspend fun RemoteControlImpl.broadcastMultiInterconnectionCoroutine(
    report: MultiInterconnectionReport
) {
    callbackList.broadcast {
        it.onMultiInterconnection(report)
    }
}
