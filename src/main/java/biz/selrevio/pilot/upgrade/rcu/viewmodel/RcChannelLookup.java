package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.RCChannel;

/**
 * Exposes every RCChannel constant as a single static EnumEntries list.
 */
public abstract class RcChannelLookup {
    public static final kotlin.enums.EnumEntries rcChannels = kotlin.enums.EnumEntriesKt.enumEntries(RCChannel.values());
}
