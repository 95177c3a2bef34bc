package biz.selrevio.pilot.common.tts;

import alert.Action;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$alert$Action;

    static {
        int[] iArr = new int[Action.values().length];
        try {
            // Each entry is guarded, so a missing constant leaves 0 instead of failing class
            // initialization.
            iArr[Action.REPLACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Action.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$alert$Action = iArr;
    }
}
