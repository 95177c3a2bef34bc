package vehicle

import mavlink.listeners.HeartbeatListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Written for the rebuild (missing from the first commit): the vehicle's heartbeat state and the listeners
 * told of each accepted heartbeat. FlyController keeps one (its heartbeat service) and updates
 * [vehicleInfo] in place; the controllers read the vehicle and autopilot type from it at call time.
 * Only the members the code uses.
 */
class VehicleState {
    @JvmField val vehicleInfo = VehicleInfo()

    /** [vehicleInfo] for the Java view models that read it through a getter. */
    fun getVehicleInfo(): VehicleInfo = vehicleInfo

    /** Copy-on-write, so listeners may be added or removed while a heartbeat is being handed out. */
    val listeners: Lazy<CopyOnWriteArrayList<HeartbeatListener>> = lazy { CopyOnWriteArrayList<HeartbeatListener>() }

    fun addHeartbeatListener(listener: HeartbeatListener) {
        if (!listeners.value.contains(listener)) {
            listeners.value.add(listener)
        }
    }

    fun removeListener(listener: HeartbeatListener) {
        listeners.value.remove(listener)
    }
}
