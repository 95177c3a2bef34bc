package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import biz.selrevio.protocol.bu.rcu.RCChannel;

public abstract class RCChannelEntries {
    /**
     * values() yields declaration order; computed once at class initialisation.
     */
    public static final z8.b_2 rcChannelEntries = androidx.work.impl.model.f_2.A(RCChannel.values());
}
