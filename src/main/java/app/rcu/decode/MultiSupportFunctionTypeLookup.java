/*
 * Resolves an ordinal to its MultiSupportFunctionType constant by scanning getEntries() in order;
 * any ordinal outside the constant range returns null rather than a default.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.MultiSupportFunctionType;

public final class MultiSupportFunctionTypeLookup {
    public static MultiSupportFunctionType fromOrdinal(int ordinal) {
        for (MultiSupportFunctionType multiSupportFunctionType : MultiSupportFunctionType.getEntries()) {
            if (ordinal == multiSupportFunctionType.ordinal()) {
                return multiSupportFunctionType;
            }
        }
        return null;
    }
}
