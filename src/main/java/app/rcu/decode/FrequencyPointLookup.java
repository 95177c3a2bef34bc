/*
 * Maps an enum position to its FrequencyPoint constant by scanning getEntries(), falling back to
 * CHANNEL_1 for any unmatched ordinal, negatives included.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.FrequencyPoint;

public final class FrequencyPointLookup {
    public static FrequencyPoint fromOrdinal(int ordinal) {
        for (FrequencyPoint frequencyPoint : FrequencyPoint.getEntries()) {
            if (ordinal == frequencyPoint.ordinal()) {
                return frequencyPoint;
            }
        }
        return FrequencyPoint.CHANNEL_1;
    }
}
