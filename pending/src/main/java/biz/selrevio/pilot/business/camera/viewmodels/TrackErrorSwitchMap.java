/*
 * Builds a static int table indexed by TrackError ordinal, giving seven listed errors the values 1
 * to 7 for a switch to read.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import camera.TrackError;

// Maps TrackError ordinals to switch case indices.
public abstract class TrackErrorSwitchMap {
    public static final int[] $SwitchMap$camera$TrackError;

    static {
        // The table is sized by values().length, so any ordinal indexes within bounds; any error
        // not listed keeps 0.
        int[] ordinals = new int[TrackError.values().length];
        // Each entry has its own try block, so a constant absent at run time throws
        // NoSuchFieldError only for its own line, and later entries are still written.
        try {
            ordinals[TrackError.TARGET_TOO_FAR_OR_LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrackError.AI_TRACKING_DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrackError.GPS_DATA_MISSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrackError.TARGET_TOO_CLOSE_OR_HIGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrackError.INVERTED_MODE_UNSUPPORTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrackError.AI_TRACKING_TARGET_NOT_SELECTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrackError.MODEL_UNSUPPORTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$camera$TrackError = ordinals;
    }
}
