package biz.selrevio.protocol.camera.siyi;

import camera.PhotoMode;

/**
 * Maps PhotoMode ordinals to switch cases 1 to 4. Unlisted modes stay 0, and constants absent at
 * runtime are skipped.
 */
public abstract class PhotoModeMappings {
    public static final int[] $SwitchMap$camera$PhotoMode;

    static {
        int[] is = new int[PhotoMode.values().length];
        try {
            is[PhotoMode.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PhotoMode.BURST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PhotoMode.INTERVAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PhotoMode.CONTINUOUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$camera$PhotoMode = is;
    }
}
