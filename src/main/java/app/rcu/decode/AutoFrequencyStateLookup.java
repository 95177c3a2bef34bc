/*
 * Returns the AutoFrequencyState whose ordinal equals the given number, so 0 gives the first
 * declared constant; numbers with no match give OFF.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.AutoFrequencyState;

public final class AutoFrequencyStateLookup {
    public static AutoFrequencyState byOrdinal(int ord) {
        for (AutoFrequencyState state : AutoFrequencyState.getEntries()) {
            if (ord == state.ordinal()) {
                return state;
            }
        }
        return AutoFrequencyState.OFF;
    }
}
