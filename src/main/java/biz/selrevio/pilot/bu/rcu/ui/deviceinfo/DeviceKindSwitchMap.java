/*
 * Creates, in its static initialiser, an array with one slot per UpgradeType ordinal and numbers
 * the four listed types 1 to 4; e.g. if SKY_MCU's ordinal is 1, slot 1 holds 2, and unlisted slots
 * keep 0.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo;

// Ordinal lookup table for switches over DeviceKind; constants missing at runtime stay unmapped.
@SuppressWarnings("all")
public abstract class DeviceKindSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$ui$deviceinfo$DeviceKind;

    static {
        int[] mapping = new int[UpgradeType.values().length];
        try {
            mapping[UpgradeType.GROUND_MCU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpgradeType.SKY_MCU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpgradeType.GROUND_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpgradeType.SKY_IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$ui$deviceinfo$DeviceKind = mapping;
    }
}
