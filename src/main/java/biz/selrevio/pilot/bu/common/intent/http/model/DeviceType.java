package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Declaration order fixes the ordinals, with UNKNOWN at 0. Inserting or reordering constants
 * shifts every later ordinal.
 */
public enum DeviceType {
    /**
     * Unknown
     */
    UNKNOWN,

    /**
     * APP
     */
    APP,

    /**
     * 相机
     */
    CAMERA,

    /**
     * Gimbal
     */
    GIMBAL,

    /**
     * RCU
     */
    RCU,

    /**
     * Image transmitter
     */
    IMAGE_TRANSMITTER,

    /**
     * ESC Car
     */
    ESC_CAR,

    /**
     * ESC Plane
     */
    ESC_PLANE,

    /**
     * CAN
     */
    CAN,

    /**
     * Sky END
     */
    SKY_END;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
