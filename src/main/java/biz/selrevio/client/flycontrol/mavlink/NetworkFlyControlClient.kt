/*
 * Base for MAVLink clients that reach the flight controller by host and port. Subclasses build the
 * raw connection in createConnection, and that one coroutine-wrapped instance is shared by the
 * retry loop, the heartbeat sender and release. All coroutines run in one IO scope backed by a
 * SupervisorJob, so a failing child does not cancel its siblings. Construction starts the retry
 * loop first and the heartbeat sender second. release undoes them in reverse order and blocks
 * until the loop has ended.
 */
package biz.selrevio.client.flycontrol.mavlink

import app.log.Log2
import com.divpundir.mavlink.adapters.coroutines.asCoroutine
import com.divpundir.mavlink.connection.MavConnection
import biz.selrevio.protocol.flycontrol.mavlink.HeartbeatSender2
import flyclient.FlyControlClientBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 飞行控制使用socket连接
 */
internal abstract class NetworkFlyControlClient(
    private val host: String,
    private val port: Int,
) : FlyControlClientBase() {

    protected abstract fun createConnection(port: Int, host: String): MavConnection

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * The default lazy is synchronized, so the loop on an IO thread and the init block on the
     * constructing thread get the same single connection.
     */
    private val connectionHolder = lazy {
        createConnection(port, host).asCoroutine()
    }

    /**
     * The job is kept so that release can cancel and then join the loop.
     */
    private var connectJob: Job? = scope.launch {
        connectLoop()
    }

    init {
        transport = HeartbeatSender2(connectionHolder.value, scope) { connected: Boolean ->
            Log2.debug("connection changed: $connected", "MavFlyControlClient")
            // Status changes that arrive after the scope is cancelled are dropped, so a late
            // callback during release never reaches onHeartbeatChanged.
            if (scope.isActive) {
                onHeartbeatChanged(connected)
            }
        }
    }

    /**
     * Tries once, then logs the last error and retries every 1000 ms while the scope is active.
     * CancellationException is rethrown rather than counted as a failed attempt, so cancelling
     * connectJob ends the loop.
     */
    private suspend fun connectLoop() {
        if (!scope.isActive) {
            return
        }
        var ex: Exception? = null
        try {
            connectionHolder.value.connect(scope)
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ex = e
        }
        while (scope.isActive) {
            Log2.error("failed to connect address($host:$port)", "MavFlyControlClient", ex)
            delay(1000)
            if (!scope.isActive) {
                break
            }
            try {
                connectionHolder.value.connect(scope)
                return
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ex = e
            }
        }
    }

    override fun release() {
        // The first call cancels job at its end, so any later call returns here.
        if (!job.isActive) {
            return
        }
        transport?.release()
        transport = null
        connectJob?.cancel()
        // This blocks the calling thread until the connection is closed and the cancelled loop has
        // finished. A failure to close is only logged, so the join still runs.
        runBlocking(Dispatchers.IO) {
            try {
                connectionHolder.value.close()
            } catch (e: Exception) {
                Log2.error("failed to close connection", "MavFlyControlClient", e)
            }
            try {
                // wait for the cancelled connect loop to finish
                connectJob?.join()
            } catch (e: CancellationException) {
            }
        }
        connectJob = null
        job.cancel()
        scope.cancel()
        Log2.debug("release", "MavFlyControlClient")
    }

}
