/*
 * Builds, once at class initialization, an array indexed by CaptureMode ordinal that gives 1 to 4
 * for SINGLE, BURST, INTERVAL and CONTINUOUS and 0 for any other mode.
 */
package biz.selrevio.protocol.camera.siyi;

import app.camera.CaptureMode;

public abstract class PhotoModeMappings {
    public static final int[] $SwitchMap$camera$PhotoMode;

    static {
        int[] is = new int[CaptureMode.values().length];
        // A NoSuchFieldError for a constant absent at run time is caught, so that slot stays 0.
        try {
            is[CaptureMode.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CaptureMode.BURST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CaptureMode.INTERVAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CaptureMode.CONTINUOUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$camera$PhotoMode = is;
    }
}
