/*
 * Polls the client's state counter every two seconds and resets it to zero after each positive
 * reading; a reading of zero or less triggers a disconnect and ends the loop.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RtpDataCountMonitor(private val rtspClient2: RtspClient2) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            Log2.debug("rtpDataCount: ${rtspClient2.state}", "RtspClientTask")
            // E.g. 5 is reset to 0, then after 2 s a still-0 value disconnects.
            if (rtspClient2.state > 0) {
                rtspClient2.state = 0
                Log2.debug("after rtpDataCount: ${rtspClient2.state}", "RtspClientTask")
                delay(2000L)
            } else {
                // No RTP data arrived since the last check
                rtspClient2.onDisconnect()
                break
            }
        }
    }
}
