/*
 * Callback action holding a non-null multi-interconnection report and forwarding it to
 * onMultiInterconnection, the same call the broadcast coroutine makes.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport

internal class SendMultiInterconnectionReport(
    private val report: MultiInterconnectionReport
) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onMultiInterconnection(report)
    }
}
