/*
 * Supplies a fresh ListenerHolder each time this factory object is invoked.
 */
package biz.selrevio.core.flycontrol.controller

import listeners.ListenerHolder

object ConfigInitializer : () -> ListenerHolder {
    override fun invoke(): ListenerHolder {
        return ListenerHolder()
    }
}
