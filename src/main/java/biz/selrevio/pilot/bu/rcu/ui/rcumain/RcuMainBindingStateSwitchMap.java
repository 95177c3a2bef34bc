/*
 * Builds, once when the class initializes, a table indexed by BindingState ordinal: UNBOUND reads
 * 1, FAILED 2, BINDING 3 and BOUND 4, and any other constant reads 0.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain;

import biz.selrevio.protocol.bu.rcu.BindingState;

// Maps enum ordinals to switch case indices for switches over BindingState.
public abstract class RcuMainBindingStateSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$rcu$BindingState;

    static {
        // This numbering differs from the interconnection table, where FAILED is 4, so a switch
        // must read the table built for it.
        int[] map = new int[BindingState.values().length];
        try {
            map[BindingState.UNBOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BindingState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BindingState.BINDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BindingState.BOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$protocol$bu$rcu$BindingState = map;
    }
}
