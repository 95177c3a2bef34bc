/*
 * Maps SpeedUnit ordinals to switch case numbers: MS to 1, KMH to 2 and MPH to 3. Any other
 * constant stays 0 and matches no case.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component;

import app.logfile.SpeedUnit;

public abstract class SpeedUnitSwitchMap {
    public static final int[] $SwitchMap$units$SpeedUnit;

    static {
        final int[] speed_unit;
        // The array is sized from the enum's runtime constant count. Each assignment is guarded on
        // its own, so one missing constant leaves only its slot at 0.
        speed_unit = new int[SpeedUnit.values().length];
        try {
            speed_unit[SpeedUnit.MS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            speed_unit[SpeedUnit.KMH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            speed_unit[SpeedUnit.MPH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$units$SpeedUnit = speed_unit;
    }
}
