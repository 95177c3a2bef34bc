/*
 * Exposes a static EnumEntries list of every DataTransferType constant, built once at class
 * initialization in declaration order.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.DataTransferType;

public abstract class DataTransferTypeLookup {
    public static final kotlin.enums.EnumEntries dataTransferTypes;

    static {
        dataTransferTypes = kotlin.enums.EnumEntriesKt.enumEntries(DataTransferType.values());
    }
}
