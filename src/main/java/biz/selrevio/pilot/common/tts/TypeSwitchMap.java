package biz.selrevio.pilot.common.tts;

import alarm.alert.SpeechMessageType;

public abstract class TypeSwitchMap {
    public static final int[] $SwitchMap$alert$Type;

    static {
        int[] iArr = new int[SpeechMessageType.values().length];
        try {
            // Each entry is guarded, so a missing constant leaves 0 instead of failing class
            // initialization.
            iArr[SpeechMessageType.SATELLITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SpeechMessageType.VERTICAL_SPEED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$alert$Type = iArr;
    }
}
