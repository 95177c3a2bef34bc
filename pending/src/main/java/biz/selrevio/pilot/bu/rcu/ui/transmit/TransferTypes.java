package biz.selrevio.pilot.bu.rcu.ui.transmit;

import biz.selrevio.protocol.bu.rcu.DataTransferType;

public abstract class TransferTypes {

    public static final z8.b_2 transferTypes;

    static {
        // Built once, holding every DataTransferType constant in declaration order.
        DataTransferType[] dataTransferTypeArr = DataTransferType.values();
        transferTypes = androidx.work.impl.model.f_2.A(dataTransferTypeArr);
    }
}
