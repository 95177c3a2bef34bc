/*
 * Returns the first RCChannel whose getValue() equals the raw number, so values need not match
 * ordinals; unmatched numbers give CHANNEL_1.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.RCChannel;

public final class RcChannelLookup {
    public static RCChannel byValue(int raw) {
        for (RCChannel channel : RCChannel.getEntries()) {
            if (raw == channel.getValue()) {
                return channel;
            }
        }
        return RCChannel.CHANNEL_1;
    }
}
