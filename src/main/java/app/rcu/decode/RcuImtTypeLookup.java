/*
 * Returns the first RcuImtType whose getValue() equals the raw number, or null when none does.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.RcuImtType;

public final class RcuImtTypeLookup {
    public static RcuImtType byValue(int raw) {
        for (RcuImtType type : RcuImtType.getEntries()) {
            if (raw == type.getValue()) {
                return type;
            }
        }
        return null;
    }
}
