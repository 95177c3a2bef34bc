/*
 * Sends MAVLink v2 messages unsigned over a coroutine connection and emits a ground-station
 * heartbeat about once a second while the stream is Active. The init block launches four
 * coroutines in the given scope. The first collects stream states and sets or clears the heartbeat
 * flag. The second runs MavFrameCollector and the third runs HeartbeatMonitor, each given this
 * instance. The fourth is a send loop that reads the flag and the last recorded state. The
 * @Volatile fields carry state between these coroutines and callers' threads, and release cancels
 * the jobs.
 */
package biz.selrevio.protocol.flycontrol.mavlink

import biz.selrevio.protocolwrer.MavTransport
import com.divpundir.mavlink.adapters.coroutines.CoroutinesMavConnection
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.connection.StreamState
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mavlink.MavFrameListener
import app.log.Log2

/**
 * 基于 MAVLink 连接收发消息，并在链路活动时发送心跳。
 */
class HeartbeatSender2(
    internal val connection: CoroutinesMavConnection,
    private val scope: CoroutineScope,
    internal val onError: ((Boolean) -> Unit)?
) : MavTransport {

    companion object {
        internal val TAG = HeartbeatSender2::class.simpleName
    }

    /**
     * Keeps only the listener from the latest handleFrame call, and it is null until then.
     */
    internal val callbackHolder = Ref.ObjectRef<Any?>()

    @Volatile private var heartbeatActive = false
    @Volatile internal var released = false
    @Volatile private var streamState: StreamState? = null
    @Volatile internal var streamStarted = false
    @Volatile internal var streamRate = 0

    /**
     * Each call launches its own coroutine, so it returns before the frame is written, and a send
     * failure stays in that coroutine instead of reaching the caller. The Byte -1 becomes 255u
     * through toUByte.
     */
    override fun sendMessage(componentId: Byte, payload: MavMessage<*>) {
        if (released) return
        // 0xFF as sender system id
        val systemId: Byte = -1
        scope.launch {
            connection.sendUnsignedV2(systemId.toUByte(), componentId.toUByte(), payload)
        }
    }

    override fun handleFrame(callback: MavFrameListener) {
        callbackHolder.element = callback
    }

    private var job: Job? = null
    private var sendJob: Job? = null
    private var heartbeatJob: Job? = null

    private var receiveJob: Job? = null
    private var monitorJob: Job? = null

    init {
        // The heartbeat starts when the stream becomes Active and stops when the stream leaves
        // Active; streamStarted is HeartbeatMonitor's connected flag.
        heartbeatJob = scope.launch {
            connection.streamState.collect { state ->
                streamState = state
                // The two flags can never both be true, and repeated Active emissions leave a
                // running heartbeat alone.
                val shouldStart = !heartbeatActive && state is StreamState.Active
                val shouldStop = heartbeatActive && state !is StreamState.Active
                if (shouldStart) {
                    startHeartbeat()
                }
                if (shouldStop) {
                    stopHeartbeat()
                }

            }
        }
        receiveJob = scope.launch {
            MavFrameCollector(this@HeartbeatSender2).run()
        }
        // Reports link changes to onError from the vehicle heartbeats MavFrameCollector counts.
        monitorJob = scope.launch {
            with(HeartbeatMonitor(this@HeartbeatSender2)) { monitor() }
        }
        sendJob = scope.launch {
            while (isActive) {
                if (released) break
                // The state check skips sending as soon as a non-Active state is recorded, before
                // the collector has cleared the flag.
                if (heartbeatActive && streamState is StreamState.Active) {
                    try {
                        // Heartbeats use system 255, component 190 and GCS type, whatever
                        // component id sendMessage was given.
                        connection.sendUnsignedV2(
                            systemId = 255u,
                            componentId = 190u,
                            payload = Heartbeat(
                                type = MavType.GCS.wrap(),
                                autopilot = MavAutopilot.INVALID.wrap(),
                                mavlinkVersion = 3u
                            )
                        )
                    } catch (e: Exception) {
                        // A failed send is logged and the loop keeps going; the next try is one
                        // second later.
                        Log2.error("heartbeat failed", TAG, e)
                    }
                }
                // The wait follows skipped iterations too, so the flag and state are polled once a
                // second, and delay ends the loop when the job is cancelled.
                delay(1000)
            }
        }

    }
    private fun startHeartbeat() {
        if (released) return
        Log2.debug("startHeartbeat", TAG)
        heartbeatActive = true
    }

    private fun stopHeartbeat() {
        if (released) return
        Log2.debug("stopHeartbeat", TAG)
        heartbeatActive = false
        job?.cancel()
        job = null
    }

    /**
     * A second call returns at once. Setting released first makes sendMessage, startHeartbeat and
     * stopHeartbeat return early, so a late stream-state emission can't turn the heartbeat back
     * on.
     */
    override fun release() {
        if (released) return
        released = true
        Log2.debug("stopHeartbeat", TAG)
        heartbeatActive = false
        job?.cancel()
        job = null
        sendJob?.cancel()
        heartbeatJob?.cancel()
        receiveJob?.cancel()
        monitorJob?.cancel()
        sendJob = null
        heartbeatJob = null
        receiveJob = null
        job = null
        streamStarted = false
        streamRate = 0
    }
}
