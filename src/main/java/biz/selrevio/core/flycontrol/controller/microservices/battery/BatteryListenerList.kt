/*
 * Supplies a new, empty CopyOnWriteArrayList of battery status listeners on every call. Listeners
 * can then be added or removed while other code iterates over the same list.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery

import mavlink.listeners.BatteryStatusListener

import java.util.concurrent.CopyOnWriteArrayList

private object BatteryListenerList : () -> CopyOnWriteArrayList<BatteryStatusListener> {

    override fun invoke(): CopyOnWriteArrayList<BatteryStatusListener> = CopyOnWriteArrayList()
}
