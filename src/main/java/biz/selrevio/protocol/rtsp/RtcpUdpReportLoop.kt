/*
 * While both the scope and the owner are running, writes a receiver report every two seconds
 * straight to the owner's RTCP socket. Unlike the TCP loop, it adds no interleaved header.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RtcpUdpReportLoop(
    private val owner: RtspUdpClient,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive && this.owner.running) {
            // UDP 模式：通过 RTCP 端口发送 RR
            if (this.owner.finalUrl != 0) {
                // A null rtcpSocket skips this round without any log, and the loop keeps waiting.
                this.owner.rtcpSocket?.let { rtcpSocket ->
                    val rr = buildReceiverReport(
                        this.owner.randomId,
                        this.owner.finalUrl
                    )
                    rtcpSocket.write(rr)
                    Log2.debug(
                        "RTCP RR sent via UDP, clientSsrc=0x${Integer.toHexString(this.owner.randomId)}, serverSsrc=0x${Integer.toHexString(this.owner.finalUrl)}",
                        "RtspUdpClientTask"
                    )
                }
            }

            delay(2000L)
        }
    }
}
