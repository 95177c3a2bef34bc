/*
 * Builds, once when the class initializes, a table indexed by BindingState ordinal: UNBOUND reads
 * 1, BINDING 2, BOUND 3 and FAILED 4, and any other constant reads 0.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection;

import biz.selrevio.protocol.bu.rcu.BindingState;

// Maps enum ordinals to switch case indices for switches over BindingState.
public abstract class BindingStateSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$rcu$BindingState;

    static {
        // This order differs from the rcumain table, where FAILED is 2, so the two arrays cannot
        // stand in for each other.
        int[] map = new int[BindingState.values().length];
        try {
            map[BindingState.UNBOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BindingState.BINDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BindingState.BOUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BindingState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$protocol$bu$rcu$BindingState = map;
    }
}
