package biz.selrevio.core.rcu.controller

import info.SecondaryInfoItem

class SecondaryInfoListFactory : () -> List<SecondaryInfoItem> {
    override fun invoke(): List<SecondaryInfoItem> {
        // Each call returns a new, empty, mutable list.
        return ArrayList()
    }
}
