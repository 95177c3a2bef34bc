/*
 * Returns the DualCtlStatus at the given ordinal, or null when no constant has it, so callers must
 * check for null.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.DualCtlStatus;

public final class DualCtlStatusLookup {
    public static DualCtlStatus byOrdinal(int ord) {
        for (DualCtlStatus status : DualCtlStatus.getEntries()) {
            if (ord == status.ordinal()) {
                return status;
            }
        }
        return null;
    }
}
