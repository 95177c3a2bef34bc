/*
 * Returns the RcOutputMode at the given ordinal; any number that no ordinal matches yields OFF.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.RcOutputMode;

public final class RcOutputModeLookup {
    public static RcOutputMode byOrdinal(int ord) {
        for (RcOutputMode mode : RcOutputMode.getEntries()) {
            if (ord == mode.ordinal()) {
                return mode;
            }
        }
        return RcOutputMode.OFF;
    }
}
