/*
 * Creates a new, empty mutable list of report listeners on each call.
 */
package biz.selrevio.core.rcu.controller

import rclistener.MultiInterconnectionReportListener

object EmptyListFactory : () -> MutableList<MultiInterconnectionReportListener> {
    override fun invoke(): MutableList<MultiInterconnectionReportListener> {
        return mutableListOf()
    }
}
