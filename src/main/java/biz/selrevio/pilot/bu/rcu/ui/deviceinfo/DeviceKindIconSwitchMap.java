/*
 * Builds a table in the static initialiser sized by UpgradeType's constant count and indexed by
 * ordinal: GROUND_MCU, SKY_MCU, GROUND_IMAGE and SKY_IMAGE map to cases 1 to 4, and any other
 * constant stays 0.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo;

// Ordinal lookup table for switches over DeviceKind; constants missing at runtime stay unmapped.
@SuppressWarnings("all")
public abstract class DeviceKindIconSwitchMap {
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
