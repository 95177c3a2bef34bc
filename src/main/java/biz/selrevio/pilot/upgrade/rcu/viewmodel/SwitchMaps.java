/*
 * Builds lookup tables indexed by enum ordinal, filled once in the static initializer. Unlisted
 * ordinals stay 0.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

/** Ordinal lookup tables used by switches over {@link DeviceEnd} and {@link FirmwareTarget}. */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$DeviceEnd;
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$FirmwareTarget;

    static {
        // Index by ordinal: RCU maps to 1, SKY_END to 2, and any other DeviceEnd constant stays 0.
        int[] is = new int[DeviceEnd.values().length];
        try {
            is[DeviceEnd.RCU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceEnd.SKY_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$DeviceEnd = is;
        // Here GROUND_MCU maps to 1, SKY_MCU to 2, GROUND_IMAGE to 3 and SKY_IMAGE to 4.
        int[] is1 = new int[FirmwareTarget.values().length];
        try {
            is1[FirmwareTarget.GROUND_MCU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FirmwareTarget.SKY_MCU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FirmwareTarget.GROUND_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[FirmwareTarget.SKY_IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$FirmwareTarget = is1;
    }
}
