package biz.selrevio.protocol.camera.siyi;

import camera.PhotoMode;

/**
 * Case numbers for PhotoMode: SINGLE 1, BURST 2, INTERVAL 3, CONTINUOUS 4. Anything else is 0.
 */
public abstract class PhotoModeOrdinals {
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
