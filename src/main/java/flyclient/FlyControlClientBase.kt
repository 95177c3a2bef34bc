package flyclient

import biz.selrevio.protocolwrer.MavTransport
import com.divpundir.mavlink.api.MavMessage
import mavlink.MavFrameListener
import vehicle.VehicleState

/**
 * Written for the rebuild (missing from the first commit): base class of the flight-controller clients
 * (network, serial, USB, Bluetooth in biz.selrevio.client.flycontrol.mavlink). A subclass opens its link,
 * sets [transport] to the HeartbeatSender2 over it and reports link changes through [onHeartbeatChanged];
 * the controllers send through it and FlyController attaches itself as the frame listener.
 * Only the members the code uses.
 */
abstract class FlyControlClientBase {
    /** Set by the subclass once its connection exists; null after release. */
    var transport: MavTransport? = null

    /** Told (connected, message) on each link change; FlyController's owner sets it before attaching. */
    @JvmField
    var statusCallback: ((Boolean, String) -> Unit)? = null

    val vehicleInfo = VehicleState()

    fun attach(listener: MavFrameListener) {
        transport?.handleFrame(listener)
    }

    /** This client's link to the flight controller. */
    val link: FlyControlClientBase
        get() = this

    /** True from a lost heartbeat (onHeartbeatChanged(false)) until it comes back. */
    var isTimeout = false

    fun onHeartbeatChanged(connected: Boolean) {
        isTimeout = !connected
        statusCallback?.invoke(connected, if (connected) "connected" else "disconnected")
    }

    /** Sends under the given component id; dropped while no transport is set. */
    fun sendMessage(componentId: Byte, message: MavMessage<*>) {
        transport?.sendMessage(componentId, message)
    }

    fun sendMessage(componentId: UByte, message: MavMessage<*>) = sendMessage(componentId.toByte(), message)

    fun send(systemId: Byte, message: MavMessage<*>) = sendMessage(systemId, message)

    fun send(componentId: UByte, message: MavMessage<*>) = sendMessage(componentId.toByte(), message)

    abstract fun release()
}
