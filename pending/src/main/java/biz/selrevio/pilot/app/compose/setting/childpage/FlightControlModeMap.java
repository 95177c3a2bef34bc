package biz.selrevio.pilot.app.compose.setting.childpage;

import biz.selrevio.pilot.bu.flight.flycontrol.model.AvoidanceMode;

/**
 * BRAKE is 1, OFF is 2 and BYPASS is 3. Any AvoidanceMode not listed stays 0 and matches no case.
 */
public abstract class FlightControlModeMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$AvoidanceMode;

    static {
        int[] is = new int[AvoidanceMode.values().length];
        try {
            is[AvoidanceMode.BRAKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AvoidanceMode.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AvoidanceMode.BYPASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$flight$flycontrol$model$AvoidanceMode = is;
    }
}
