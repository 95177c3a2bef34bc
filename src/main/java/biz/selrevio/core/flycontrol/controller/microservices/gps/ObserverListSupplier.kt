/*
 * Creates a new empty CopyOnWriteArrayList of FlyControlRef on each call; copy-on-write lets
 * iteration run while entries change.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gps

import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlRef
import java.util.concurrent.CopyOnWriteArrayList

internal object ObserverListSupplier : () -> CopyOnWriteArrayList<FlyControlRef> {
    override fun invoke(): CopyOnWriteArrayList<FlyControlRef> = CopyOnWriteArrayList()
}
