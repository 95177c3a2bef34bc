/*
 * Lookup table from MavAutopilot ordinals to small case numbers: ARDUPILOTMEGA maps to 1, PX4 to
 * 2, and every other autopilot to 0.
 */
package biz.selrevio.core.flycontrol.controller.microservices.airspeed;

import com.divpundir.mavlink.definitions.minimal.MavAutopilot;

public abstract class AirspeedTypeSwitchMap {
    public static final int[] $SwitchMap$vehicle$AircraftType;

    static {
        int[] iArr = new int[MavAutopilot.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and its entry
        // stays 0 instead of failing class setup.
        try {
            iArr[MavAutopilot.ARDUPILOTMEGA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MavAutopilot.PX4.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$vehicle$AircraftType = iArr;
    }
}
