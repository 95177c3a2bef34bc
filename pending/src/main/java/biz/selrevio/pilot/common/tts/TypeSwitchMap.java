package biz.selrevio.pilot.common.tts;

import alert.Type;

public abstract class TypeSwitchMap {
    public static final int[] $SwitchMap$alert$Type;

    static {
        int[] iArr = new int[Type.values().length];
        try {
            // Each entry is guarded, so a missing constant leaves 0 instead of failing class
            // initialization.
            iArr[Type.SATELLITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Type.VERTICAL_SPEED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$alert$Type = iArr;
    }
}
