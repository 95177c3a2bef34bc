/*
 * Each call returns a new, empty CopyOnWriteArrayList, so listeners can be iterated while others
 * add or remove entries.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscListUpdater
import java.util.concurrent.CopyOnWriteArrayList

object ListenerListFactory : () -> CopyOnWriteArrayList<EscListUpdater> {
    override fun invoke(): CopyOnWriteArrayList<EscListUpdater> = CopyOnWriteArrayList()
}
