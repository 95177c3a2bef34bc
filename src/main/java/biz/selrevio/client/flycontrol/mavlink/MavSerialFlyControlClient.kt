/*
 * Serial mavlink flight-control client: construction launches a connect-with-retry on an IO scope
 * and installs a HeartbeatSender2 transport over the coroutine connection. Release stops the
 * transport, then closes the connection and cancels the scope in that order.
 */
package biz.selrevio.client.flycontrol.mavlink

import app.log.Log2
import com.divpundir.mavlink.adapters.coroutines.asCoroutine
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import biz.selrevio.protocol.flycontrol.mavlink.HeartbeatSender2
import mavlink.siyi.CustomDialect

/**
 * 使用串口的mavlink 飞控客户端
 */
class MavSerialFlyControlClient(
    private val device:String,
    private val baudRate: Int,
) : FlyControlClientBase() {
    /**
     * Written by connectWithRetry on an IO thread; volatile makes the write visible to other
     * threads.
     */
    @Volatile
    private var connected: Boolean = false
    val connection = MultiTransportMavConnection(
        device,
        baudRate,
        CustomDialect.INSTANCE
    ).asCoroutine()
    val scope = CoroutineScope(Dispatchers.IO)


    init {
        scope.launch {
            connectWithRetry()
        }

        // The transport is installed before connecting finishes, because the connect runs in the
        // launched coroutine.
        transport = HeartbeatSender2(connection, scope, MavlinkStateCallback(this))
    }

    /**
     * Tries once at once, then every second until connect succeeds; only cancelling the scope,
     * which throws at delay, ends the loop.
     */
    internal suspend fun connectWithRetry() {
        try {
            connection.connect(scope)
            connected = true
            return
        } catch (e: Exception) {
            Log2.debug("failed to connect serial:($device, $baudRate)")
        }

        while (true) {
            if (connected) {
                break
            }
            delay(1000)
            try {
                connection.connect(scope)
                connected = true
                break
            } catch (e: Exception) {
                Log2.error(
                    "failed to connect, try again",
                    "MavSerialClientFlyControlClient",
                    e
                )
            }
        }
    }

    override fun release() {
        Log2.info("release", "MavSerialClientFlyControlClient")
        // The transport is released before the connection is closed.
        transport?.release()
        scope.launch {
            SerialReleaseCoroutine(this@MavSerialFlyControlClient).releaseConnection()
        }

    }
}
