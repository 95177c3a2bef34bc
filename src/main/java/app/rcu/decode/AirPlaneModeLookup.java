/*
 * Returns the AirPlaneMode whose ordinal equals the given number; numbers out of range, including
 * negatives, yield OFF.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.AirPlaneMode;

public final class AirPlaneModeLookup {
    public static AirPlaneMode byOrdinal(int ord) {
        for (AirPlaneMode mode : AirPlaneMode.getEntries()) {
            if (ord == mode.ordinal()) {
                return mode;
            }
        }
        return AirPlaneMode.OFF;
    }
}
