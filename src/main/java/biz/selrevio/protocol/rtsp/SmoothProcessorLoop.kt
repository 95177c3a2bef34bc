/*
 * Runs until its thread is interrupted. It drains the smoothing queue and paces each frame that is
 * not configuration to the spacing of its RTP timestamps before handing it to the context's
 * callback. Configuration frames and key frames go out without waiting. The last timestamp and the
 * last delivery time are kept in the context, so they carry over from frame to frame.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import java.util.concurrent.TimeUnit

class SmoothProcessorLoop(
    private val context: SmoothContext,
) : () -> Unit {
    override fun invoke() {
        while (!Thread.currentThread().isInterrupted) {
            val smoothFrame = try {
                // Polling with a one-second timeout lets the loop check the interrupt flag again
                // when no frames arrive.
                this.context.frameQueue.poll(1000, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                break
            }

            if (smoothFrame != null) {
                val frame = smoothFrame.frame
                val seq = smoothFrame.seq
                val timestamp = smoothFrame.timestamp
                val isConfig = smoothFrame.isConfig
                val isKey = smoothFrame.isKey

                if (isConfig) {
                    context.owner(frame, seq, timestamp, isKey)
                } else {
                    // The size is read after this frame was removed, so a value above 1 means at
                    // least two more frames are waiting.
                    val queueSize = this.context.frameQueue.size
                    var frameIntervalUs = 33_333L // 30fps
                    val lastTimestamp = this.context.lastTimestamp
                    // RTP 时间戳为 90kHz 时钟
                    val rawIntervalUs = if (lastTimestamp >= 0 && timestamp > lastTimestamp) {
                        ((timestamp - lastTimestamp) * 1_000_000L) / 90_000L
                    } else {
                        // For example, timestamps 3000 apart give 3000 × 1_000_000 / 90_000 =
                        // 33_333 µs. The first frame (negative last timestamp) or a timestamp that
                        // does not increase falls back to 33_333.
                        33_333L
                    }
                    // Gaps outside 8 to 66.666 ms, roughly 125 to 15 fps, are ignored and the 30
                    // fps default is kept.
                    if (rawIntervalUs in 8_000L..66_666L) {
                        frameIntervalUs = rawIntervalUs
                    }
                    // Stored even when the gap was out of range, so the next gap is measured from
                    // this frame.
                    this.context.lastTimestamp = timestamp
                    var targetIntervalUs = frameIntervalUs
                    // 队列积压时缩短间隔
                    if (queueSize > 1) {
                        // For example, 33_333 becomes 31_333 µs. The 1000 µs floor keeps the
                        // target positive.
                        targetIntervalUs = (frameIntervalUs - 2000).coerceAtLeast(1000L)
                    }
                    val currentNano = System.nanoTime()
                    val elapsedUs = (currentNano - this.context.lastFrameNanos) / 1000
                    val sleepUs = targetIntervalUs - elapsedUs
                    // Key frames are never delayed. sleepUs is split into milliseconds and
                    // leftover nanoseconds; for example, 12_345 µs sleeps 12 ms plus 345_000 ns.
                    if (sleepUs > 0 && isKey.not()) {
                        val sleepMs = sleepUs / 1000
                        val sleepNanos = ((sleepUs % 1000) * 1000).toInt()
                        try {
                            Thread.sleep(sleepMs, sleepNanos.coerceIn(0, 999999))
                        } catch (e: InterruptedException) {
                            // Sets the interrupt flag again so that the while condition ends the
                            // loop once this frame has been delivered.
                            Thread.currentThread().interrupt()
                        }
                    }
                    // Taken after the sleep, so the next frame's elapsed time is counted from this
                    // delivery.
                    this.context.lastFrameNanos = System.nanoTime()

                    Log2.debug(
                        "KeyFrame: ${isKey} queueSize: ${queueSize} frameIntervalUs: ${frameIntervalUs} sleepUs: ${sleepUs}",
                        "JvmAndroidSmoothProcessor"
                    )
                    context.owner(frame, seq, timestamp, isKey)
                }
            }
        }

        // Frames still in the queue when the loop stops are discarded.
        this.context.frameQueue.clear()
    }
}
