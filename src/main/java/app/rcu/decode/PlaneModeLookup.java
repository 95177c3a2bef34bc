/*
 * Resolves an ordinal to its PlaneMode constant with a scan of getEntries(), and returns MAIN for
 * any unmatched ordinal.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.PlaneMode;

public final class PlaneModeLookup {
    public static PlaneMode fromOrdinal(int ordinal) {
        for (PlaneMode planeMode : PlaneMode.getEntries()) {
            if (ordinal == planeMode.ordinal()) {
                return planeMode;
            }
        }
        return PlaneMode.MAIN;
    }
}
