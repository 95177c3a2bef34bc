/*
 * Supplies a new CopyOnWriteArrayList of calibration targets on each call, so the list can be
 * iterated while entries are added or removed.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command

import java.util.concurrent.CopyOnWriteArrayList
import mavlink.listeners.CalibrationTarget

object ObserverListFactory : () -> CopyOnWriteArrayList<CalibrationTarget> {

    override fun invoke(): CopyOnWriteArrayList<CalibrationTarget> = CopyOnWriteArrayList()

}
