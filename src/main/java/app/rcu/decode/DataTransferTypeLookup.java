/*
 * Returns the DataTransferType at the given ordinal; a number past the last ordinal, or below
 * zero, yields DATA_TRANSFER_1.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.DataTransferType;

public final class DataTransferTypeLookup {
    public static DataTransferType byOrdinal(int ord) {
        for (DataTransferType type : DataTransferType.getEntries()) {
            if (ord == type.ordinal()) {
                return type;
            }
        }
        return DataTransferType.DATA_TRANSFER_1;
    }
}
