/*
 * Builds a static table indexed by UpdateAvailable ordinal, where UPDATE_NOW maps to 1,
 * LATEST_VERSION maps to 2 and any other value maps to 0.
 */
package biz.selrevio.pilot.business.camera.ui.setting;

import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable;

// Maps UpdateAvailable ordinals to switch case indices.
public abstract class UpdateAvailableOrdinals {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$common$intent$http$model$UpdateAvailable;

    static {
        int[] ordinals = new int[UpdateAvailable.values().length];
        // Each entry has its own try, so a constant missing at run time skips only that entry.
        try {
            ordinals[UpdateAvailable.UPDATE_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UpdateAvailable.LATEST_VERSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$common$intent$http$model$UpdateAvailable = ordinals;
    }
}
