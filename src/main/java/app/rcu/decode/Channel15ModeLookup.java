/*
 * Returns the Channel15Mode at the given ordinal, and SEARCH_LIGHT for any number outside the
 * range of ordinals.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.Channel15Mode;

public final class Channel15ModeLookup {
    public static Channel15Mode byOrdinal(int ord) {
        for (Channel15Mode mode : Channel15Mode.getEntries()) {
            if (ord == mode.ordinal()) {
                return mode;
            }
        }
        return Channel15Mode.SEARCH_LIGHT;
    }
}
