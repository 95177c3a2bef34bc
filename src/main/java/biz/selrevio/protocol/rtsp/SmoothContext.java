/*
 * State shared between RtspClient and its smoothing thread: a bounded frame queue, timing marks,
 * the callback that takes frames, and the thread itself.
 */
package biz.selrevio.protocol.rtsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import java.util.concurrent.LinkedBlockingQueue;

public final class SmoothContext {
    public final LinkedBlockingQueue<SmoothFrame> frameQueue;
    public long lastFrameNanos;
    public long lastTimestamp;
    public final Function4<byte[], Integer, Long, Boolean, Unit> owner;
    public Thread processorThread;
    public final boolean smooth;

    public SmoothContext(boolean smooth, Function4<byte[], Integer, Long, Boolean, Unit> owner) {
        this.smooth = smooth;
        this.owner = owner;
        // The queue holds at most 10 frames, and a lastTimestamp of -1 means no frame timestamp
        // has been seen yet.
        this.frameQueue = new LinkedBlockingQueue<>(10);
        this.lastTimestamp = -1L;
    }
}
