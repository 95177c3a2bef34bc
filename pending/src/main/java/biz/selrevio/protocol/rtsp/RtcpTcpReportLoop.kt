package biz.selrevio.protocol.rtsp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RtcpTcpReportLoop(
    private val owner: RtspTcpClient,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive && this.owner.running) {
            // TCP interleaved 模式：通过 RTSP 连接发送 RR
            if (this.owner.serverSsrc != 0) {
                // A serverSsrc of zero means no sender is known yet, so no report is sent.
                val rr = buildReceiverReport(
                    this.owner.clientSsrc,
                    this.owner.serverSsrc
                )
                // interleaved 头：'$'、通道 1、长度 32
                val packet = ByteArray(36)
                packet[0] = 0x24.toByte()
                packet[1] = 0x01.toByte()
                // The big-endian length is 0x0020 = 32, which is the 36-byte packet minus its
                // 4-byte header; an rr longer than 32 bytes makes copyInto throw.
                packet[2] = 0x00.toByte()
                packet[3] = 0x20.toByte()
                rr.copyInto(packet, 4)
                this.owner.writeData(packet)
                Log2.log(
                    "RTCP RR sent via TCP interleaved, clientSsrc=0x${Integer.toHexString(this.owner.clientSsrc)}, serverSsrc=0x${Integer.toHexString(this.owner.serverSsrc)}",
                    "RtspTcpClientTask"
                )
            }
            delay(2000)
        }
    }
}
