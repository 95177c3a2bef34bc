package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.DataTransferType;

public abstract class DataTransferTypeTable {
    public static final z8.b_2 dataTransferTypes;

    static {
        // Built once at class initialisation from every DataTransferType constant.
        dataTransferTypes = androidx.work.impl.model.f_2.A(DataTransferType.values());
    }
}
