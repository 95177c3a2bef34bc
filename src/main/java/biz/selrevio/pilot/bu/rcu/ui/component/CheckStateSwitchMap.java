/*
 * Builds one int table in the static initialiser, sized by UpgradeStage's constant count and
 * indexed by ordinal, where COMPLETE maps to case 1, FAILED to case 2 and every other stage stays
 * 0.
 */
package biz.selrevio.pilot.bu.rcu.ui.component;

import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage;

// Ordinal lookup table for switches over UpgradeState; constants missing at runtime stay unmapped.
@SuppressWarnings("all")
public abstract class CheckStateSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$UpgradeState;

    static {
        int[] mapping = new int[UpgradeStage.values().length];
        try {
            mapping[UpgradeStage.COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpgradeStage.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$viewmodel$UpgradeState = mapping;
    }
}
