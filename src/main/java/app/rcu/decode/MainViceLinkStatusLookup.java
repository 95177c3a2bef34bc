/*
 * Turns an ordinal into its MainViceLinkStatus constant by scanning getEntries(); an unmatched
 * ordinal returns null rather than a default, so callers must check.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.MainViceLinkStatus;

public final class MainViceLinkStatusLookup {
    public static MainViceLinkStatus fromOrdinal(int ordinal) {
        for (MainViceLinkStatus mainViceLinkStatus : MainViceLinkStatus.getEntries()) {
            if (ordinal == mainViceLinkStatus.ordinal()) {
                return mainViceLinkStatus;
            }
        }
        return null;
    }
}
