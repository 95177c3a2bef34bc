/*
 * Maps each InsertMode ordinal to a case number: REPLACE gets 1, ADD gets 2, and every other slot
 * stays 0.
 */
package biz.selrevio.pilot.common.tts;

import alarm.alert.InsertMode;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$alert$Action;

    static {
        int[] iArr = new int[InsertMode.values().length];
        try {
            // A NoSuchFieldError is swallowed, which leaves that slot at 0 instead of failing
            // class setup.
            iArr[InsertMode.REPLACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[InsertMode.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$alert$Action = iArr;
    }
}
