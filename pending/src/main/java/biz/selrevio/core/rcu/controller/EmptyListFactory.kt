package biz.selrevio.core.rcu.controller

import interconnection.InterconnectionListener

/**
 * Every call returns a new list, so callers never share one.
 */
object EmptyListFactory : () -> MutableList<InterconnectionListener> {
    override fun invoke(): MutableList<InterconnectionListener> {
        return mutableListOf()
    }
}
