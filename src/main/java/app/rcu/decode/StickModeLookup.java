/*
 * Resolves an ordinal to its StickMode constant by scanning getEntries(), and returns JAPAN for
 * any ordinal that matches none.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.StickMode;

public final class StickModeLookup {
    public static StickMode fromOrdinal(int ordinal) {
        for (StickMode stickMode : StickMode.getEntries()) {
            if (ordinal == stickMode.ordinal()) {
                return stickMode;
            }
        }
        return StickMode.JAPAN;
    }
}
