package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.RCChannel;

public abstract class RcChannelLookup {
    /**
     * Built once from RCChannel.values() when this class is first initialised.
     */
    public static final z8.b_2 rcChannels = androidx.work.impl.model.f_2.A(RCChannel.values());
}
