/*
 * Connects to the flight controller over a Bluetooth socket using the custom MAVLink dialect. A
 * background coroutine retries connect until it succeeds, and a heartbeat sender reports link
 * status through onHeartbeatChanged. The connection, the retry loop and the sender share one IO
 * scope. release closes the connection and then cancels that scope.
 */
package biz.selrevio.client.flycontrol.mavlink

import android.bluetooth.BluetoothSocket
import app.log.Log2
import com.divpundir.mavlink.adapters.coroutines.asCoroutine
import biz.selrevio.protocol.flycontrol.mavlink.HeartbeatSender2
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mavlink.siyi.CustomDialect

/**
 * 飞行控制连接蓝牙设备
 */
class BluetoothFlyControlClient(socket: BluetoothSocket) :
    FlyControlClientBase() {

    internal val connection = MultiTransportMavConnection(socket, CustomDialect.INSTANCE).asCoroutine()
    internal val scope = CoroutineScope(Dispatchers.IO)

    @Volatile
    private var connected = false

    init {
        // launch only schedules the loop, so init goes on and creates the heartbeat sender before
        // the first connect attempt has finished.
        scope.launch {
            Log2.debug("start", "MavBTClientFlyControlClient")
            withContext(Dispatchers.Default) {
                connectLoop()
            }
        }
        transport = HeartbeatSender2(connection, scope) { connected: Boolean ->
            Log2.debug("connection changed $connected", "MavBTClientFlyControlClient")
            this@BluetoothFlyControlClient.onHeartbeatChanged(connected)
        }
    }

    /**
     * Tries once, then every 1000 ms until a connect call returns without throwing. There is no
     * attempt limit, so the loop ends only on success or when delay throws because the scope was
     * cancelled.
     */
    internal suspend fun connectLoop() {
        try {
            connection.connect(scope)
            connected = true
        } catch (e: Exception) {
            Log2.error("failed to connect bluetooth", "MavBTClientFlyControlClient", e)
        }
        while (!connected) {
            delay(1000)
            try {
                connection.connect(scope)
                connected = true
            } catch (e: Exception) {
                Log2.error("failed to connect, try again", "MavBTClientFlyControlClient", e)
            }
        }
    }

    override fun release() {
        // The close runs inside the scope before it is cancelled, so the cancel cannot cut it
        // short. release itself returns before the close has happened.
        scope.launch {
            withContext(Dispatchers.Default) {
                connection.close()
            }
            scope.cancel()
        }
    }

}
