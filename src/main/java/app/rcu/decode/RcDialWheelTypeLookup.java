/*
 * Returns the RCDialWheelType at the given ordinal, falling back to LD1 for any number outside the
 * declared range.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.RCDialWheelType;

public final class RcDialWheelTypeLookup {
    public static RCDialWheelType byOrdinal(int ord) {
        for (RCDialWheelType dialWheelType : RCDialWheelType.getEntries()) {
            if (ord == dialWheelType.ordinal()) {
                return dialWheelType;
            }
        }
        return RCDialWheelType.LD1;
    }
}
