/*
 * Builds two separate tables in one static initialiser: one over UpgradeType with the four types
 * numbered 1 to 4, and one over UpdateAvailable where UPDATE_NOW is case 1 and LATEST_VERSION case
 * 2. Each array is sized to its own enum so every ordinal has a slot, and unlisted constants keep
 * 0.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo;

import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable;

// Ordinal lookup tables for switches over DeviceKind and UpdateAvailable;
// constants missing at runtime stay unmapped.
@SuppressWarnings("all")
public abstract class DeviceKindUpdateSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$ui$deviceinfo$DeviceKind;
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$common$intent$http$model$UpdateAvailable;

    static {
        int[] kindMapping = new int[UpgradeType.values().length];
        try {
            kindMapping[UpgradeType.GROUND_MCU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMapping[UpgradeType.SKY_MCU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMapping[UpgradeType.GROUND_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindMapping[UpgradeType.SKY_IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$ui$deviceinfo$DeviceKind = kindMapping;
        // Case numbers restart at 1 here, so case 1 in this table is unrelated to case 1 in the
        // kind table.
        int[] updateMapping = new int[UpdateAvailable.values().length];
        try {
            updateMapping[UpdateAvailable.UPDATE_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateMapping[UpdateAvailable.LATEST_VERSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$common$intent$http$model$UpdateAvailable = updateMapping;
    }
}
