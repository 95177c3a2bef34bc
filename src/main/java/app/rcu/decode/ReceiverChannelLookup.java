/*
 * Returns the ReceiverChannel at the given ordinal; unmatched numbers, including negatives, give
 * CHANNEL_1.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.ReceiverChannel;

public final class ReceiverChannelLookup {
    public static ReceiverChannel byOrdinal(int ord) {
        for (ReceiverChannel channel : ReceiverChannel.getEntries()) {
            if (ord == channel.ordinal()) {
                return channel;
            }
        }
        return ReceiverChannel.CHANNEL_1;
    }
}
