/*
 * Maps each UpdateAvailable constant's ordinal to a case number, 1 for UPDATE_NOW and 2 for
 * LATEST_VERSION, so update state can drive an int switch; any other constant reads 0.
 */
package biz.selrevio.pilot.app.compose.setting;

import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable;

public abstract class UpdateAvailableSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$common$intent$http$model$UpdateAvailable;

    static {
        int[] is = new int[UpdateAvailable.values().length];
        try {
            is[UpdateAvailable.UPDATE_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UpdateAvailable.LATEST_VERSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$common$intent$http$model$UpdateAvailable = is;
    }
}
