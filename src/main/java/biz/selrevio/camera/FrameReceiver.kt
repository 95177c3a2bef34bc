/*
 * Handles each received video frame. It feeds the frame to the decoder and appends it to the
 * control session's segment sink, starting a new segment once the size limit is passed. It adds
 * sequence-number gaps to a running loss count kept in timestamp. It then publishes a
 * VideoFrameInfo to the callback and pushes the frame to each listener's pusher.
 */
package biz.selrevio.camera

import app.log.Log2

class FrameReceiver(private val connection: CameraConnection) : (ByteArray, Int, Long, Boolean) -> Unit {
    override fun invoke(frame: ByteArray, seq: Int, ts: Long, isKey: Boolean) {
        connection?.let {
            it.decoder?.onVideoData(frame)
            val built = it.controlSession
            if (built != null) {
                val size = built.currentSize
                val MAX_CUT_SIZE = built.threshold
                val dirty = built.flag
                // Start a new segment once the current one exceeds its limit.
                if (size > MAX_CUT_SIZE) {
                    built.sink?.flush()
                    // The limit is checked against the size before this frame is added. For
                    // example, with threshold 1000 and 980 bytes written, a 50-byte frame makes
                    // 1030; the next 40-byte frame then opens a new segment and currentSize
                    // restarts at 40.
                    val config = built.nextWindow()
                    built.reset(config)
                    built.sink?.write(frame, ts, isKey)
                    built.currentSize = frame.size.toLong()
                    // The dirty flag is set to true only while a sink exists; the loop retries
                    // compare-and-set until it wins.
                    if (built.sink != null) while (true) {
                        val prev = dirty.value
                        if (dirty.compareAndSet(prev, true)) break
                    }
                } else {
                    built.sink?.write(frame, ts, isKey)
                    built.currentSize += frame.size.toLong()
                    if (built.sink != null) while (true) {
                        val prev = dirty.value
                        if (dirty.compareAndSet(prev, true)) break
                    }
                }
            }
            val frameInfo = it.frameInfo
            val size = frame.size
            val keySize = frameInfo.keyFrameSize
            var mFrameSize = size
            // lostCount holds the previous frame's sequence number here; zero counts as having no
            // previous frame, so no loss is added.
            if (it.lostCount != 0) {
                Log2.debug("seq: $seq, mSeq: ${it.lostCount}", "CameraConnection")
                // timestamp accumulates lost frames. For example, previous 10 and current 14 add
                // 3, and previous 65530 with current 2 adds 65535 - 65530 + 2 = 7.
                val mFrameRetryCount = it.timestamp
                val lastSeq = it.lostCount
                // Count the frames missing between the previous and the current sequence number.
                it.timestamp = mFrameRetryCount + (if (seq < lastSeq) 65535 - lastSeq + seq else seq - lastSeq - 1)
                if (it.timestamp >= Long.MAX_VALUE) {
                    it.timestamp = 0
                }
                Log2.debug("lossCount: ${seq != it.lostCount + 1} ${it.timestamp}", "CameraConnection")
            }
            // The current sequence number becomes the reference for the next frame's gap count.
            it.lostCount = seq
            var mFrameRetryCount = it.timestamp
            // The previous key-frame size is carried over unless this frame is a key frame, whose
            // own size then replaces it.
            var nextFrameInfo = VideoFrameInfo(mFrameSize, keySize, seq, mFrameRetryCount)
            if (isKey) {
                nextFrameInfo.keyFrameSize = frame.size
            }
            it.frameInfo = nextFrameInfo
            it.callback?.invoke(nextFrameInfo)
            // Every listener whose value has a pusher gets the same bytes, timestamp and key flag.
            for (i in it.listeners) {
                val config = i.value.pusher
                config?.pushVideoFrame(frame, ts, isKey)
            }
        }
    }
}
