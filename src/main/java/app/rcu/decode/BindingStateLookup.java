/*
 * Returns the BindingState at the given ordinal by scanning all entries; any number with no
 * matching constant yields UNBOUND.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.BindingState;

public final class BindingStateLookup {
    public static BindingState byOrdinal(int ord) {
        for (BindingState state : BindingState.getEntries()) {
            if (ord == state.ordinal()) {
                return state;
            }
        }
        return BindingState.UNBOUND;
    }
}
