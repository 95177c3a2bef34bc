/*
 * Lists sixteen tab identifiers. getEntries returns one EnumEntries list built from values() when
 * the class loads, so its order and the ordinals follow the declaration order.
 */
package biz.selrevio.pilot.bu.flight.airroute.component;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
