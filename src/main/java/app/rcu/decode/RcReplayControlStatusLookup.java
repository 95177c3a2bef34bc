/*
 * Returns the RcReplayControlStatus at the given ordinal, or null for a number outside the ordinal
 * range, which callers must handle.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.RcReplayControlStatus;

public final class RcReplayControlStatusLookup {
    public static RcReplayControlStatus byOrdinal(int ord) {
        for (RcReplayControlStatus status : RcReplayControlStatus.getEntries()) {
            if (ord == status.ordinal()) {
                return status;
            }
        }
        return null;
    }
}
