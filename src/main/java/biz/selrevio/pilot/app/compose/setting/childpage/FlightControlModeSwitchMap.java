/*
 * Builds the same BrakeMode table as FlightControlModeMap: ordinal to 1 for BRAKE, 2 for OFF, 3
 * for BYPASS, 0 otherwise; each entry's NoSuchFieldError is caught so the remaining entries still
 * get set.
 */
package biz.selrevio.pilot.app.compose.setting.childpage;

import biz.selrevio.pilot.bu.flight.flycontrol.model.BrakeMode;

public abstract class FlightControlModeSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$AvoidanceMode;

    static {
        int[] is = new int[BrakeMode.values().length];
        try {
            is[BrakeMode.BRAKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrakeMode.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrakeMode.BYPASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$AvoidanceMode = is;
    }
}
