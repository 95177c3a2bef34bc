/*
 * Resolves an ordinal to its ProtectType constant with a linear scan of getEntries(), and returns
 * HOLD when the ordinal matches no constant.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.ProtectType;

public final class ProtectTypeLookup {
    public static ProtectType fromOrdinal(int ordinal) {
        for (ProtectType protectType : ProtectType.getEntries()) {
            if (ordinal == protectType.ordinal()) {
                return protectType;
            }
        }
        return ProtectType.HOLD;
    }
}
