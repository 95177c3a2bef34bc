/*
 * Supplies a fresh ConcurrentListHolder each time this factory object is invoked.
 */
package biz.selrevio.core.flycontrol.controller

import app.holder2.ConcurrentListHolder

object ServiceInitializer : () -> ConcurrentListHolder {
    override fun invoke(): ConcurrentListHolder {
        return ConcurrentListHolder()
    }
}
