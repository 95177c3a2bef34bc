/*
 * Returns the RepeatEnMode at the given ordinal, or null when the number matches no constant.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.RepeatEnMode;

public final class RepeatEnModeLookup {
    public static RepeatEnMode byOrdinal(int ord) {
        for (RepeatEnMode mode : RepeatEnMode.getEntries()) {
            if (ord == mode.ordinal()) {
                return mode;
            }
        }
        return null;
    }
}
