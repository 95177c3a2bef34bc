/*
 * Fills one int array once at class load, sized to UpgradeType.values().length so every ordinal
 * has a slot; the four listed types get cases 1 to 4 in listing order, while unlisted types read 0
 * and fall through to a switch's default.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo;

// Ordinal lookup table for switches over DeviceKind; constants missing at runtime stay unmapped.
@SuppressWarnings("all")
public abstract class DeviceKindLabelSwitchMap {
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
