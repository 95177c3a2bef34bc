/*
 * Holds two static lookup tables that switch statements index by enum ordinal to get a fixed case
 * number, one table built from LifecycleEvent and one from OutputMode.
 */
package biz.selrevio.map.manufacturer.amap;

import mapcore.LifecycleEvent;
import mapcore.OutputMode;

// Ordinal lookup tables used by switches over the lifecycle event and map type enums
public abstract class MapTypeSwitchMaps {
    public static final int[] $SwitchMap$mapapi$MapLifecycleEvent;
    public static final int[] $SwitchMap$mapapi$MapType;

    static {
        // The table is sized to the enum's length at runtime, and its slots start at 0, which a
        // switch treats as the default branch. For example, ON_PAUSE's slot holds 3, so a switch
        // on that constant lands on case 3.
        int[] iArr = new int[LifecycleEvent.values().length];
        // Catching NoSuchFieldError lets the table still build when a constant is absent from the
        // enum at runtime; that constant's slot simply stays 0.
        try {
            iArr[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LifecycleEvent.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[LifecycleEvent.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[LifecycleEvent.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$mapapi$MapLifecycleEvent = iArr;
        int[] iArr2 = new int[OutputMode.values().length];
        try {
            iArr2[OutputMode.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr2[OutputMode.SATELLITE.ordinal()] = 2;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr2[OutputMode.HYBRID.ordinal()] = 3;
        } catch (NoSuchFieldError e7) {
        }
        $SwitchMap$mapapi$MapType = iArr2;
    }
}
