package androidx.work.impl.model;

import app.video.decoder.VideoConfig;

/**
 * Written for the rebuild: the R8-merged base class of the app's video decoders (BaseVideoDecoder
 * extends it) and of the TTS queue modes (ImmediateMode, AddMode, NormalMode); not WorkManager code.
 * Only the members the app's code calls; every hook does nothing here and VideoHwDecoder overrides them.
 */
public class f_2 {
    /** A display surface was created: start decoding onto it. */
    public void f0(Object surface) {
    }

    /** The display surface was destroyed. */
    public void g0(Object surface) {
    }

    /** A new stream configuration. */
    public void h0(VideoConfig config) {
    }

    /** Release the decoder. */
    public void m0() {
    }

    /*
     * The DroneCAN CAN identifier (MessageCanId, AnonymousMessageCanId, ServiceCanId extend this class and
     * override these; UavCanFrameBuilder.buildCanId reads them): priority, source node id, data type id, and
     * whether it is a service frame. Only those subclasses have them.
     */
    public int S() {
        throw new UnsupportedOperationException();
    }

    public int T() {
        throw new UnsupportedOperationException();
    }

    public int P() {
        throw new UnsupportedOperationException();
    }

    public boolean Y() {
        throw new UnsupportedOperationException();
    }

    /**
     * Dagger's null check on what a provides-method returned (Preconditions.checkNotNullFromProvides,
     * outlined by R8): the value itself, or NullPointerException for null. ProviderFactory and the
     * view-model providers run it on the application context and on each DAO they pass on.
     */
    public static <T> T k(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }

    /**
     * Whether the app's main process (named after the package) is in the foreground. Called from
     * the :rcuservice process (OverlayNotifier) to skip overlays while the app itself is on screen.
     */
    public static boolean W(android.content.Context context) {
        android.app.ActivityManager activityManager =
                (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        java.util.List<android.app.ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }
}
