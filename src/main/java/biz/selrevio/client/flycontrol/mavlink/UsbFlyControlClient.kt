/*
 * Connects to the flight controller over a USB bulk port, with a buffered source and sink both
 * wrapping that one port. A background coroutine retries connect every second until it succeeds.
 * The coroutine-wrapped connection is shared by that loop and a heartbeat sender, whose status
 * callback goes to onHeartbeatChanged. All of these run in one IO scope. release stops the sender,
 * then closes the connection and cancels the scope from inside one of the scope's own coroutines.
 */
package biz.selrevio.client.flycontrol.mavlink

import android.annotation.SuppressLint
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import app.log.Log2
import com.divpundir.mavlink.adapters.coroutines.CoroutinesMavConnection
import com.divpundir.mavlink.adapters.coroutines.asCoroutine
import com.divpundir.mavlink.connection.BufferedMavConnection
import biz.selrevio.port.UsbBulkPort
import biz.selrevio.protocol.flycontrol.mavlink.HeartbeatSender2
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mavlink.siyi.CustomDialect
import okio.buffer

/**
 * 飞行控制连接USB设备
 */
@SuppressLint("RestrictedApi")
internal class UsbFlyControlClient(usbConnection: UsbDeviceConnection, readEndpoint: UsbEndpoint, writeEndpoint: UsbEndpoint) :
    FlyControlClientBase() {

    /**
     * Only the connect loop writes this flag. It is volatile so the loop condition always reads
     * the latest value.
     */
    @Volatile
    private var connected = false

    private val scope = CoroutineScope(Dispatchers.IO)
    private val connection: CoroutinesMavConnection

    init {
        // one port shared by the reading side, the writing side and the close action
        val port = UsbBulkPort(usbConnection, readEndpoint, writeEndpoint)
        // port::close is passed as the close action, so closing the connection also closes the USB
        // port.
        connection = BufferedMavConnection(
            PortSource(port).buffer(),
            PortSink(port).buffer(),
            port::close,
            CustomDialect.INSTANCE,
        ).asCoroutine()
        scope.launch {
            Log2.debug("start", "MavUSBFlyControlClient")
            withContext(Dispatchers.Default) {
                connectLoop()
            }
        }
        transport = HeartbeatSender2(connection, scope) { connected: Boolean ->
            Log2.debug("connection changed $connected", "MavUSBFlyControlClient")
            this@UsbFlyControlClient.onHeartbeatChanged(connected)
        }
    }

    /**
     * The first attempt is followed by one every 1000 ms until connect returns without throwing.
     * The caught exception is not passed to the log.
     */
    private suspend fun connectLoop() {
        try {
            connection.connect(scope)
            connected = true
        } catch (e: Exception) {
            Log2.error("failed to connect usbConnection:", "MavUSBFlyControlClient")
        }
        while (!connected) {
            delay(1000)
            try {
                connection.connect(scope)
                connected = true
            } catch (e: Exception) {
                Log2.error("failed to connect, try again", "MavUSBFlyControlClient")
            }
        }
    }

    override fun release() {
        Log2.debug("release", "MavUSBFlyControlClient")
        transport?.release()
        // The close runs asynchronously, so release returns before the port is closed.
        // scope.cancel comes last, in the same coroutine, and also ends the connect loop if it is
        // still retrying.
        scope.launch {
            withContext(Dispatchers.Default) {
                Log2.debug("close", "MavUSBFlyControlClient")
                connection.close()
                Log2.debug("close finished", "MavUSBFlyControlClient")
                scope.cancel()
            }
        }
    }

}
