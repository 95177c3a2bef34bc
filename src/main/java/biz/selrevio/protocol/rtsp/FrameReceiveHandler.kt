/*
 * Receives each frame, counts on the owner how many frames share a timestamp so key frames can be
 * logged with their span, and then passes the frame on through the owner's smoothing context. With
 * smoothing off, the frame goes straight to the context's callback. With smoothing on, it is
 * queued, tagged as configuration or not, for SmoothProcessorLoop to pace.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2

class FrameReceiveHandler(
    private val owner: RtspClient,
    private val mimeType: String,
) : (ByteArray, Int, Long, Boolean) -> Unit {
    override fun invoke(frame: ByteArray, seq: Int, timestamp: Long, isKey: Boolean) {
        val pt = System.nanoTime()

        // 新时间戳：重新开始统计
        if (timestamp != this.owner.lastActivityTime) {
            this.owner.lastFrameTime = pt
            this.owner.lastActivityTime = timestamp
            this.owner.lastSsrcIndex = seq
            this.owner.retryCount = 0
        }

        // Counts frames that share the current timestamp, so the first frame after a reset counts
        // as 1.
        this.owner.retryCount++

        if (isKey) {
            // Nanoseconds since the first frame of this timestamp, in whole milliseconds; for
            // example, 45_000_000 ns gives 45.
            val durationMs = (pt - this.owner.lastFrameTime) / 1_000_000
            Log2.debug(
                "I-Frame Stats: TimeStamp=${timestamp}, StartSeq=${this.owner.lastSsrcIndex}, EndSeq=${seq}, PacketsCount=${this.owner.retryCount}, Duration=${durationMs}ms",
                "RtspClient"
            )
        }

        val smoothContext = this.owner.smoothContext
        // When there is no smoothing context, the frame is not delivered anywhere.
        if (smoothContext != null) {
            // 判断是否为参数集 / SEI 等配置 NAL
            var isConfig = false
            if (frame.size > 5) {
                when (this.mimeType.lowercase()) {
                    "avc", "h264" -> {
                        // Byte 4 is read as the NAL header, which assumes a 4-byte start code in
                        // front of it. The H.264 type is the low 5 bits, so 0x67 gives 7.
                        val nalType = (frame[4].toInt() and 0x1F)
                        isConfig = (nalType in listOf(6, 7, 8))
                    }

                    "h265", "hevc" -> {
                        // Evaluates as (byte and 0x7E) shr 1, so 0x40 gives 32. Any other mime
                        // type leaves isConfig false.
                        val nalType = (frame[4].toInt() and 0x7E shr 1)
                        isConfig = (nalType in listOf(32, 33, 34, 39, 40))
                    }
                }
            }

            // With smoothing off, the callback runs on the caller's thread. Otherwise the pacing
            // thread delivers the frame later.
            if (smoothContext.smooth.not()) {
                smoothContext.owner(frame, seq, timestamp, isKey)
            } else {
                smoothContext.frameQueue.offer(
                    SmoothFrame(
                        frame,
                        seq,
                        timestamp,
                        isConfig,
                        isKey
                    )
                )
            }
        }
    }
}
