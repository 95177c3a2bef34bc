/*
 * Holds a single FirmwareTarget ordinal table, built once at class load. It has the same values as
 * the FirmwareTarget table in SwitchMaps.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

/** Ordinal lookup table used by switches over {@link FirmwareTarget}. */
public abstract class TargetSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$FirmwareTarget;

    static {
        // Sized by the enum's length, so a FirmwareTarget not listed below maps to 0.
        int[] is = new int[FirmwareTarget.values().length];
        try {
            is[FirmwareTarget.GROUND_MCU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FirmwareTarget.SKY_MCU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FirmwareTarget.GROUND_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FirmwareTarget.SKY_IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$FirmwareTarget = is;
    }
}
