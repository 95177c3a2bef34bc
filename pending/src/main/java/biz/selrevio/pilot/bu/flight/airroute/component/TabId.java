package biz.selrevio.pilot.bu.flight.airroute.component;

import androidx.work.impl.model.f_2;

import z8.a_2;

/**
 * Tabs of the component screen; getEntries returns a single instance built once from values() when
 * the class loads.
 */
public enum TabId {
    FLIGHT,
    BATTERY,
    SENSORS,
    REMOTE,
    PARAMETERS,
    ESC,
    GRIPPER,
    LOG,
    FLIGHT_MODE,
    SETTINGS,
    FRAME_TYPE,
    MOTOR_SERVO,
    ESC_CALIBRATION,
    AIR_SPEED_CALIBRATION,
    SERIAL_PROTOCOL,
    SUMMARY;

    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
