/*
 * Builds, at class load, an int array indexed by ScaleType ordinal that maps CONTAIN to 1, COVER
 * to 2 and STRETCH to 3. Other constants, and any of these three that is missing at run time, keep
 * 0.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe;

import biz.selrevio.pilot.camera.ui.ScaleType;

public abstract class ScaleModeSwitchMaps {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$camera$ui$ScaleType;

    static {
        int[] iArr = new int[ScaleType.values().length];
        try {
            iArr[ScaleType.CONTAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ScaleType.COVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ScaleType.STRETCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$camera$ui$ScaleType = iArr;
    }
}
