/*
 * Exposes every RCChannel constant, in declaration order, as one static EnumEntries list built
 * when the class initializes.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import biz.selrevio.protocol.bu.rcu.RCChannel;

public abstract class RCChannelEntries {
    public static final kotlin.enums.EnumEntries rcChannelEntries = kotlin.enums.EnumEntriesKt.enumEntries(RCChannel.values());
}
