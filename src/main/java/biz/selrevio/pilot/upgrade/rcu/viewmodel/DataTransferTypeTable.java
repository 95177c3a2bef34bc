/*
 * Exposes a static EnumEntries list of every DataTransferType constant, built once at class
 * initialization, typed by element.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.DataTransferType;

public abstract class DataTransferTypeTable {
    public static final kotlin.enums.EnumEntries<DataTransferType> dataTransferTypes;

    static {
        dataTransferTypes = kotlin.enums.EnumEntriesKt.enumEntries(DataTransferType.values());
    }
}
