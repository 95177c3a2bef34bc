package bus

import mavlink.listeners.SystemEventListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Written for the rebuild (missing from the first commit): FlyController's list of system-event
 * listeners (its commandBus service). FlyController hands the messages it routes here to each
 * listener and clears the list on release; view models add and remove their listeners.
 * Only the members the code uses.
 */
class CommandBus {
    /** Copy-on-write, so listeners may be added or removed while an event is being handed out. */
    val listeners = CopyOnWriteArrayList<SystemEventListener>()

    fun addListener(listener: SystemEventListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: SystemEventListener) {
        listeners.remove(listener)
    }

    /** [addListener] under the name the flight view model's connection handler calls. */
    fun addTelemetryListener(listener: SystemEventListener) = addListener(listener)
}
