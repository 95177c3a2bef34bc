package biz.selrevio.protocol.rtsp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class UdpReadLoop(
    private val owner: RtspUdpClient,
) {
    suspend fun run(scope: CoroutineScope) {
        val buffer = ByteArray(65536)
        while (this.owner.running && scope.isActive) {
            // read blocks, so running is rechecked only after it returns.
            val read = this.owner.rtpSocket!!.read(buffer)
            if (read > 0) {
                this.owner.state += read
                // The data is copied because the buffer is reused on the next read. RTP goes to
                // onReady, the owner's RTP handling (onData takes RTSP replies and drops all after PLAY).
                this.owner.onReady(buffer.copyOfRange(0, read))
            }
        }
    }
}
