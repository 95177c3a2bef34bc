package biz.selrevio.core.flycontrol.controller

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlConnectionCallback
import connection.ControllerConnection
import connection.UdpConfig
import connection.createConnection
import mavlink.listeners.HeartbeatListener
import standin.vehicle.VehicleStandIn
import vehicle.VehicleInfo
import vendor.Manufacturer
import java.io.Closeable
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Test helper: the app's flight-controller link to a [VehicleStandIn], built as MavFlyControlRepository builds it
 * (a UDP connection config whose host and port are the stand-in's, handed to connection.createConnection, which
 * builds the NetworkFlyController). [states] receives each link change the config's callback is told.
 */
class VehicleLink(val vehicle: VehicleStandIn, tlogDir: File) : Closeable {
    val states = LinkedBlockingQueue<Boolean>()
    private val firstHeartbeat = CountDownLatch(1)

    val config = UdpConfig(Manufacturer.PIX).apply {
        host = "127.0.0.1"
        port = vehicle.port
        connectionCallback = object : FlyControlConnectionCallback {
            override fun onConnected() { states.add(true) }
            override fun onDisConnected(message: String) { states.add(false) }
        }
    }
    val connection: ControllerConnection = createConnection(config, tlogDir.absolutePath)
    val controller = connection.flyControl as NetworkFlyController

    init {
        controller.heartbeat.addHeartbeatListener(object : HeartbeatListener {
            override fun onHeatBeat(vehicleInfo: VehicleInfo) { firstHeartbeat.countDown() }
        })
    }

    /** Waits for the first vehicle heartbeat the controller accepted (it then targets the vehicle). */
    fun awaitHeartbeat(): VehicleLink {
        check(firstHeartbeat.await(30, TimeUnit.SECONDS)) { "no heartbeat from the vehicle" }
        return this
    }

    /** The next link change reported through the config's callback, or null after [seconds]. */
    fun nextState(seconds: Long = 15): Boolean? = states.poll(seconds, TimeUnit.SECONDS)

    override fun close() {
        connection.disConnect()
        vehicle.close()
    }
}
