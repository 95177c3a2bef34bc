/*
 * Builds, once when the class initializes, a table indexed by RCButtonMode ordinal: UNLOCK reads
 * 1, LOCK 2, SWITCH 3 and FLIGHT 4, and any other constant reads 0.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting;

import biz.selrevio.protocol.bu.rcu.RCButtonMode;

// Maps enum ordinals to switch case indices for switches over RCButtonMode.
public abstract class RCButtonModeSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$rcu$RCButtonMode;

    static {
        // Each catch below swallows NoSuchFieldError, so an absent constant leaves its slot at 0.
        int[] map = new int[RCButtonMode.values().length];
        try {
            map[RCButtonMode.UNLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RCButtonMode.LOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RCButtonMode.SWITCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RCButtonMode.FLIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$protocol$bu$rcu$RCButtonMode = map;
    }
}
