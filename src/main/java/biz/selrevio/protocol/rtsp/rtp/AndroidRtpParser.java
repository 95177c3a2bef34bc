/*
 * Wraps a native depacketizer from the siyiprotocol library. The constructor initialises the
 * native side with the transport flag, the upper-cased MIME type and a FrameListenerAdapter around
 * the callback. unPackage feeds data in, and release tears the native side down. A ReentrantLock
 * serialises unPackage against release, and the volatile isReleased flag plus mNativeObj let
 * unPackage skip the lock once the parser is gone.
 */
package biz.selrevio.protocol.rtsp.rtp;

import kotlin.jvm.functions.Function4;

import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import app.log.Log2;

public final class AndroidRtpParser implements RtpDepacketizer {
    public static final String TAG = "AndroidRtpParser";
    /**
     * Zero means no native object, and unPackage does nothing while it is zero; it is reachable
     * through getMNativeObj and setMNativeObj.
     */
    private long mNativeObj;
    public volatile boolean isReleased;
    public static final Companion Companion = new Companion();
    private final ReentrantLock lifecycleLock = new ReentrantLock();

    public AndroidRtpParser(boolean isUdp, String mimeType, int i, Function4 callback) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Log2.debugDefault(Log2.INSTANCE, "nativeInit", TAG, 4);
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        String upperCase = mimeType.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        nativeInit(isUdp, upperCase, i, Log2.enabled, new FrameListenerAdapter(this, callback));
    }

    static {
        System.loadLibrary("siyiprotocol");
    }

    @Override
    public void unPackage(byte[] data, int i) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Checked once without the lock so that calls after release return cheaply, then again
        // under the lock, because release may have run between the two checks.
        if (!this.isReleased && this.mNativeObj != 0) {
            ReentrantLock reentrantLock = this.lifecycleLock;
            reentrantLock.lock();
            try {
                if (!this.isReleased && this.mNativeObj != 0) {
                    nativeUnPackage(data, i);
                }
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    @Override
    public void release() {
        Log2.debugDefault(Log2.INSTANCE, "call nativeRelease", TAG, 4);
        ReentrantLock reentrantLock = this.lifecycleLock;
        // Holding the lock lets any unPackage already inside finish first. A waiting unPackage
        // then sees isReleased and the zeroed handle once it acquires the lock.
        reentrantLock.lock();
        try {
            this.isReleased = true;
            nativeRelease();
            this.mNativeObj = 0;
        } finally {
            reentrantLock.unlock();
        }
    }

    private final native void nativeInit(boolean isUdp, String mimeType, int i, boolean logEnabled, FrameListener frameListener);

    private final native void nativeRelease();

    private final native void nativeUnPackage(byte[] data, int i);

    /** The shrunk build's empty companion object. */
    public static final class Companion {
    }

    public final long getMNativeObj() {
        return this.mNativeObj;
    }

    public final void setMNativeObj(long mNativeObj) {
        this.mNativeObj = mNativeObj;
    }
}
