/*
 * Builds, once when the class initializes, an int table indexed by ImageTransFrequencyBand ordinal
 * that gives B14, B14_24, B14_52 and DOUBLE the case numbers 1 to 4; any other constant reads 0.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit;

import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;

// Maps enum ordinals to switch case indices for switches over ImageTransFrequencyBand.
public abstract class ImageTransFrequencyBandSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$rcu$ImageTransFrequencyBand;

    static {
        // Sized from values() so every ordinal is a valid index, and DOUBLE reads 4 wherever it
        // sits in the enum.
        int[] map = new int[ImageTransFrequencyBand.values().length];
        // Each catch swallows NoSuchFieldError, so a constant absent from the loaded enum leaves
        // its slot at 0 instead of failing class initialization.
        try {
            map[ImageTransFrequencyBand.B14.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageTransFrequencyBand.B14_24.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageTransFrequencyBand.B14_52.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageTransFrequencyBand.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$protocol$bu$rcu$ImageTransFrequencyBand = map;
    }
}
