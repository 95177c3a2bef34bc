package biz.selrevio.pilot.app.compose.setting.childpage;

import biz.selrevio.pilot.bu.flight.flycontrol.model.AvoidanceMode;

/**
 * Holds the same AvoidanceMode table as FlightControlModeMap: BRAKE is 1, OFF is 2, BYPASS is 3,
 * and anything else is 0.
 */
public abstract class FlightControlModeSwitchMap {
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
