/*
 * Supplies a new, empty mutable list of RelayListener on each invocation.
 */
package biz.selrevio.core.rcu.controller

import rclistener.RelayListener

class SecondaryInfoListFactory : () -> List<RelayListener> {
    override fun invoke(): List<RelayListener> {
        return ArrayList()
    }
}
