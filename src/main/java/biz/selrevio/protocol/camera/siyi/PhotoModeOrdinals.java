/*
 * Fills the same ordinal-indexed CaptureMode table as PhotoModeMappings: SINGLE 1, BURST 2,
 * INTERVAL 3, CONTINUOUS 4, and every other mode 0.
 */
package biz.selrevio.protocol.camera.siyi;

import app.camera.CaptureMode;

public abstract class PhotoModeOrdinals {
    public static final int[] $SwitchMap$camera$PhotoMode;

    static {
        int[] is = new int[CaptureMode.values().length];
        // Each store is guarded on its own, so one missing constant leaves only its slot at 0.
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
