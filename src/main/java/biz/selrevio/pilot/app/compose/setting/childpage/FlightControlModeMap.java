/*
 * Maps each BrakeMode constant's ordinal to 1 for BRAKE, 2 for OFF and 3 for BYPASS, so a brake
 * mode can drive an int switch; unlisted constants read 0, and a constant absent at run time is
 * skipped.
 */
package biz.selrevio.pilot.app.compose.setting.childpage;

import biz.selrevio.pilot.bu.flight.flycontrol.model.BrakeMode;

public abstract class FlightControlModeMap {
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
