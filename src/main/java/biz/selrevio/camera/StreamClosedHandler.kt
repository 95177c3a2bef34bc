/*
 * Reacts to a change in stream connection state. On a disconnect with an RTSP client present, it
 * starts a reconnect unless the stream still looks open. In every case it then publishes the new
 * ConnectionState to connectionStateFlow.
 */
package biz.selrevio.camera

import app.log.Log2
import biz.selrevio.protocol.rtsp.RtspClient

class StreamClosedHandler(private val connection: CameraConnection) : (Boolean, String?) -> Unit {
    override fun invoke(connected: Boolean, error: String?) {
        if (!connected) {
            val client = connection.client as RtspClient?
            if (client != null) {
                // A task and an RTP parser both present mean the stream is treated as still open.
                if (client.task != null && client.rtpParser != null) {
                    Log2.debug("current stream is open, ignore", "RtspClient")
                } else {
                    client.startReconnect()
                }
            }
        }
        val state = connection.connectionStateFlow
        while (true) {
            val prev = state.value
            val next = ConnectionState(connected, error)
            if (state.compareAndSet(prev, next)) break
        }
    }
}
