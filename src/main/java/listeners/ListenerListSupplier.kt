/*
 * Function object where every call returns a new, empty, separate listener list.
 */
package listeners

import java.util.concurrent.CopyOnWriteArrayList
import mavlink.listeners.MessageListener

/**
 * Singleton object to provide [CopyOnWriteArrayList]s
 */
object ListenerListSupplier : () -> CopyOnWriteArrayList<MessageListener> {
    override fun invoke(): CopyOnWriteArrayList<MessageListener> = CopyOnWriteArrayList()
}
