/*
 * While both the scope and the owner are running, sends a receiver report every two seconds over
 * the RTSP TCP connection, wrapped as an interleaved frame. Rounds are skipped while finalUrl is
 * still zero.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RtcpTcpReportLoop(
    private val owner: RtspTcpClient,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive && this.owner.running) {
            // TCP interleaved 模式：通过 RTSP 连接发送 RR
            if (this.owner.finalUrl != 0) {
                val rr = buildReceiverReport(
                    this.owner.randomId,
                    this.owner.finalUrl
                )
                // interleaved 头：'$'、通道 1、长度 32
                val packet = ByteArray(36)
                packet[0] = 0x24.toByte()
                packet[1] = 0x01.toByte()
                packet[2] = 0x00.toByte()
                packet[3] = 0x20.toByte()
                // The report fills bytes 4 to 35, so buildReceiverReport must return exactly 32
                // bytes. Any longer output makes copyInto throw.
                rr.copyInto(packet, 4)
                this.owner.writeData(packet)
                Log2.debug(
                    "RTCP RR sent via TCP interleaved, clientSsrc=0x${Integer.toHexString(this.owner.randomId)}, serverSsrc=0x${Integer.toHexString(this.owner.finalUrl)}",
                    "RtspTcpClientTask"
                )
            }
            // The delay also runs on skipped rounds, so the loop checks again two seconds later.
            delay(2000)
        }
    }
}
