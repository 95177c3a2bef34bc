/*
 * Turns an ordinal into its ImageTransFrequencyBand constant by a linear scan of getEntries(); an
 * out-of-range ordinal, negative or too large, yields B24.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;

public final class ImageTransFrequencyBandLookup {
    public static ImageTransFrequencyBand fromOrdinal(int ordinal) {
        for (ImageTransFrequencyBand band : ImageTransFrequencyBand.getEntries()) {
            if (ordinal == band.ordinal()) {
                return band;
            }
        }
        return ImageTransFrequencyBand.B24;
    }
}
