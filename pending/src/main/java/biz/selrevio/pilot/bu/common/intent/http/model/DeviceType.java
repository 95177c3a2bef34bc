package biz.selrevio.pilot.bu.common.intent.http.model;

import androidx.work.impl.model.f_2;

import enums.ItemList;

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

    private static final ItemList $ENTRIES = f_2.A(values());

    public static ItemList getEntries() {
        return $ENTRIES;
    }
}
