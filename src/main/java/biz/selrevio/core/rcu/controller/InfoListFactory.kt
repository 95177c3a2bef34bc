/*
 * Supplies a new, empty mutable list of ReceiverListener on each invocation.
 */
package biz.selrevio.core.rcu.controller

import rclistener.ReceiverListener

class InfoListFactory : () -> List<ReceiverListener> {
    override fun invoke(): List<ReceiverListener> {
        return ArrayList()
    }
}
