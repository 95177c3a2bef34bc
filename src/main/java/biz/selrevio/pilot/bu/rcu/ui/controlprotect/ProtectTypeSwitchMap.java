package biz.selrevio.pilot.bu.rcu.ui.controlprotect;

import biz.selrevio.protocol.bu.rcu.ProtectType;

// Ordinal lookup table for switches over ProtectType; constants missing at runtime stay unmapped.
@SuppressWarnings("all")
public abstract class ProtectTypeSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$rcu$ProtectType;

    static {
        // HOLD reads 1 and CUSTOM reads 2. Any other constant, or one missing at runtime, reads 0
        // and takes the default branch.
        int[] mapping = new int[ProtectType.values().length];
        try {
            mapping[ProtectType.HOLD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProtectType.CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$protocol$bu$rcu$ProtectType = mapping;
    }
}
