/*
 * Maps RealNameStatus ordinals to 1 for NORMAL, 2 for CANCELLED and 3 for NOT_FOUND, so a status
 * can drive an int switch.
 */
package biz.selrevio.pilot.app.compose.setting.childpage;

import biz.selrevio.pilot.bu.common.intent.http.model.RealNameStatus;

public abstract class RealNameStatusSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$common$intent$http$model$RealNameStatus;

    static {
        // Other constants stay 0, and a listed constant missing at run time raises a
        // NoSuchFieldError that is caught.
        int[] is = new int[RealNameStatus.values().length];
        try {
            is[RealNameStatus.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RealNameStatus.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RealNameStatus.NOT_FOUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$common$intent$http$model$RealNameStatus = is;
    }
}
