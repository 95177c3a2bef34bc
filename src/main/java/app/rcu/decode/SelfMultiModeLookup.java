/*
 * Returns the SelfMultiMode at the given ordinal, or null when the number matches no constant.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.SelfMultiMode;

public final class SelfMultiModeLookup {
    public static SelfMultiMode byOrdinal(int ord) {
        for (SelfMultiMode mode : SelfMultiMode.getEntries()) {
            if (ord == mode.ordinal()) {
                return mode;
            }
        }
        return null;
    }
}
