package biz.selrevio.camera

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Written for the rebuild (missing from the first commit): the size-cut recording that
 * FrameReceiver feeds with every frame (CameraConnection.controlSession). Once currentSize passes
 * threshold, FrameReceiver flushes sink, takes the next segment from nextWindow() and reset()s
 * onto it; flag is raised after a frame reached a sink. No implementation is in the first commit.
 */
abstract class RecordingSession(val threshold: Long) {
    var currentSize: Long = 0L
    val flag = MutableStateFlow(false)
    abstract val sink: RecordingSink?
    abstract fun nextWindow(): Any?
    abstract fun reset(config: Any?)
}

/** Where a recording segment's frames go. */
interface RecordingSink {
    val path: String?
    fun flush()
    fun write(frame: ByteArray, ts: Long, isKey: Boolean)
}
