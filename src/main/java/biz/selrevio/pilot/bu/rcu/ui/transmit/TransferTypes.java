/*
 * Collects every DataTransferType constant, in declaration order, into a static Kotlin EnumEntries
 * list that is built once, when the class is first initialized.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit;

import biz.selrevio.protocol.bu.rcu.DataTransferType;

public abstract class TransferTypes {

    public static final kotlin.enums.EnumEntries transferTypes;

    static {
        DataTransferType[] dataTransferTypeArr = DataTransferType.values();
        transferTypes = kotlin.enums.EnumEntriesKt.enumEntries(dataTransferTypeArr);
    }
}
