package biz.selrevio.core.flycontrol.controller.microservices.parameter

import com.divpundir.mavlink.definitions.minimal.MavType

/**
 * Written for the rebuild (missing from the first commit): the low-battery failsafe action of BATT_FS_LOW_ACT.
 * ParameterController.checkBatteryFailsafeLowAction writes copters by constant and planes and rovers by ordinal
 * (plane 0,1,2,6,9,10,11,12 -> 0,2,1,3,4,5,6,7; rover 0,2,3,6,13,14,15 -> 0,1,2,5,3,4,6), which fixes the
 * order below against ArduPlane's and Rover's codes (the same constants and order as FailsafeAction).
 */
enum class ControlMode {
    DISABLE, LAND, RTL, HOLD, SMART_RTL_OR_RTL, SMART_RTL_OR_LAND, TERMINATE,
    AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL, BRAKE_OR_LAND, Q_LAND, PARACHUTE_RELEASE, LOITER_TO_Q_LAND,
    AUTO_LAND_OR_RTL, SMART_RTL, SMART_RTL_OR_HOLD, LOITER_OR_HOLD;

    companion object {
        /** The action that the parameter value stands for on this vehicle type (the inverse of the write), or null. */
        fun fromValue(value: UInt, mavType: MavType): ControlMode? = when (mavType) {
            MavType.QUADROTOR, MavType.HEXAROTOR, MavType.TRICOPTER, MavType.OCTOROTOR, MavType.HELICOPTER -> when (value) {
                0u -> DISABLE
                1u -> LAND
                2u -> RTL
                3u -> SMART_RTL_OR_RTL
                4u -> SMART_RTL_OR_LAND
                5u -> TERMINATE
                6u -> AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL
                7u -> BRAKE_OR_LAND
                else -> null
            }
            MavType.FIXED_WING -> when (value) {
                0u -> DISABLE
                1u -> RTL
                2u -> LAND
                3u -> TERMINATE
                4u -> Q_LAND
                5u -> PARACHUTE_RELEASE
                6u -> LOITER_TO_Q_LAND
                7u -> AUTO_LAND_OR_RTL
                else -> null
            }
            MavType.GROUND_ROVER -> when (value) {
                0u -> DISABLE
                1u -> RTL
                2u -> HOLD
                3u -> SMART_RTL
                4u -> SMART_RTL_OR_HOLD
                5u -> TERMINATE
                6u -> LOITER_OR_HOLD
                else -> null
            }
            else -> null
        }
    }
}
