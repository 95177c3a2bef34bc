package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.DataTransferType;

public abstract class DataTransferTypeLookup {
    public static final z8.b_2 dataTransferTypes;

    static {
        // Created once when the class initialises, covering all DataTransferType constants.
        dataTransferTypes = androidx.work.impl.model.f_2.A(DataTransferType.values());
    }
}
