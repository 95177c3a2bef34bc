/*
 * Matches an int against each PWMChannel's getValue() rather than its ordinal, and defaults to
 * CHANNEL_1 when nothing matches.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.PWMChannel;

public final class PWMChannelLookup {
    public static PWMChannel fromValue(int value) {
        for (PWMChannel channel : PWMChannel.getEntries()) {
            if (value == channel.getValue()) {
                return channel;
            }
        }
        return PWMChannel.CHANNEL_1;
    }
}
