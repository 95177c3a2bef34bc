package biz.selrevio.core.rcu.controller

import info.InfoItem

class InfoListFactory : () -> List<InfoItem> {
    override fun invoke(): List<InfoItem> {
        // Each call returns a new, empty, mutable list.
        return ArrayList()
    }
}
