/*
 * Drives a native stream pusher through a handle returned by nativeInit. The constructor creates
 * the handle from the config and registers a listener, startStream and stopStream toggle
 * streaming, pushVideoFrame sends encoded frames and releaseStream frees the handle. Those calls
 * synchronize on lock. The volatile flags are also read by the listener, which reads started and
 * reconnecting and launches reconnect work on scope.
 */
package biz.selrevio.protocol.streampusher;

import biz.selrevio.camera.PushConnectionLogger;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class AndroidStreamPusher {
    
    public volatile boolean connected;
    public final StreamPusherConfig config;
    public volatile boolean released;
    /**
     * Coroutine scope on the IO dispatcher, in which the listener runs ReconnectTask.
     */
    public final CoroutineScope scope;
    public volatile boolean started;
    public final Object lock;
    /**
     * Zero means no native pusher; initNative sets it and releaseStream clears it.
     */
    public long nativeHandle;
    public volatile boolean reconnecting;

    static {
        System.loadLibrary("siyiprotocol");
    }

    private final native void nativeStop(long handle);

    private final native void nativeSetListener(PushConnectListener listener);

    private final native void nativeRelease(long handle);

    private final native void nativePushVideo(long handle, byte[] data, int length, long timestamp, boolean isKeyFrame);

    private final native int nativeStart(long handle);

    private final native long nativeInit(int type, String url, int mimeType, int width, int height);

    public AndroidStreamPusher(StreamPusherConfig config, PushConnectionLogger callback) {
        this.config = config;
        this.lock = new Object();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        initNative();
        nativeSetListener(new AndroidStreamPusher$1(this, callback));
    }

    // Static access to the private native calls for other classes.
    public static final void releaseNative(AndroidStreamPusher pusher, long handle) {
        pusher.nativeRelease(handle);
    }

    public static final void startNative(AndroidStreamPusher pusher, long handle) {
        pusher.nativeStart(handle);
    }

    public static final void stopNative(AndroidStreamPusher pusher, long handle) {
        pusher.nativeStop(handle);
    }

    public final void initNative() {
        released = false;
        // Passes the enum ordinals of type and mimeType, so reordering the constants in
        // PushProtocol or CodecType changes what the native side receives. Clearing released lets
        // a released pusher be initialised again.
        nativeHandle = nativeInit(config.type.ordinal(), config.url, config.mimeType.ordinal(), config.width, config.height);
    }

    /**
     * Returns -1 without a handle, 0 if released or already started, and otherwise the native
     * result. For example, after releaseStream the handle is 0, so the result is -1 before
     * released is even checked.
     */
    public final int startStream() {
        if (nativeHandle == 0) {
            return -1;
        }
        synchronized (lock) {
            if (released || started) {
                return 0;
            }
            // started is set before the native call and stays true whatever code nativeStart
            // returns, so a repeat call returns 0 until stopStream clears it.
            started = true;
            int nativeStart = nativeStart(nativeHandle);
            return nativeStart;
        }
    }

    public final void pushVideoFrame(byte[] data, long timestamp, boolean isKeyFrame) {
        // Under the lock, so releaseStream or a reconnect cannot free the handle during the call.
        synchronized (lock) {
            pushVideoFrameLocked(data, timestamp, isKeyFrame);
        }
    }

    private void pushVideoFrameLocked(byte[] data, long timestamp, boolean isKeyFrame) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The handle is read once into a local so the check and the call see the same value. This
        // path runs with the lock held by pushVideoFrame.
        long handle = nativeHandle;
        if (handle != 0) {
            nativePushVideo(handle, data, data.length, timestamp, isKeyFrame);
        }
    }

    /**
     * Does nothing unless started, and clears started even when there is no handle to stop.
     */
    public final void stopStream() {
        synchronized (lock) {
            if (started) {
                started = false;
                if (nativeHandle != 0) {
                    nativeStop(nativeHandle);
                }
            }
        }
    }

    /**
     * released is set only when a handle existed, so with a zero handle the call changes nothing.
     * A second call finds released true and frees nothing.
     */
    public final void releaseStream() {
        synchronized (lock) {
            if (!released) {
                if (nativeHandle != 0) {
                    nativeRelease(nativeHandle);
                    nativeHandle = 0;
                    released = true;
                }
            }
        }
    }
}
