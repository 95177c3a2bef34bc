/*
 * Creates a new empty CopyOnWriteArrayList of PositionListener on each call, so it fits as a lazy
 * initializer.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gps

import java.util.concurrent.CopyOnWriteArrayList
import mavlink.listeners.PositionListener

internal object ListenerListSupplier : () -> CopyOnWriteArrayList<PositionListener> {
    override fun invoke(): CopyOnWriteArrayList<PositionListener> = CopyOnWriteArrayList()
}
