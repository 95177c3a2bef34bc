package biz.selrevio.core.flycontrol.controller.microservices.parameter

import com.divpundir.mavlink.definitions.minimal.MavType

/**
 * Written for the rebuild (missing from the first commit): the throttle (RC loss) failsafe action of
 * FS_THR_ENABLE (copter, rover) and the plane's failsafe action. ParameterController.checkThrottleFailsafe writes
 * copters and rovers by constant and planes by ordinal (1 -> 1, 7 -> 2, 8 -> 3, 9 -> 4, 13 -> 5, the ArduPlane
 * codes RTL, Glide, Deploy parachute, Auto, AutoLand), so the order below keeps those positions; the order of
 * BRAKE_OR_LAND, ENABLE and CONTINUE (ordinals 10..12) is not shown by the code.
 */
enum class ThrottleFailSafeMode {
    DISABLE, RTL, CONTINUE_AUTO, LAND, SMART_RTL, SMART_LAND, AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL,
    GLIDE, DEPLOY_PARACHUTE, AUTO, BRAKE_OR_LAND, ENABLE, CONTINUE, AUTO_LAND;

    companion object {
        /** The action that the parameter value stands for on this vehicle type (the inverse of checkThrottleFailsafe), or null. */
        fun fromParam(value: Int, mavType: MavType): ThrottleFailSafeMode? = when (mavType) {
            MavType.QUADROTOR, MavType.HEXAROTOR, MavType.TRICOPTER, MavType.OCTOROTOR, MavType.HELICOPTER -> when (value) {
                0 -> DISABLE
                1 -> RTL
                2 -> CONTINUE_AUTO
                3 -> LAND
                4 -> SMART_RTL
                5 -> SMART_LAND
                6 -> AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL
                7 -> BRAKE_OR_LAND
                else -> null
            }
            MavType.FIXED_WING -> when (value) {
                0 -> CONTINUE
                1 -> RTL
                2 -> GLIDE
                3 -> DEPLOY_PARACHUTE
                4 -> AUTO
                5 -> AUTO_LAND
                else -> null
            }
            MavType.GROUND_ROVER -> when (value) {
                0 -> DISABLE
                1 -> ENABLE
                2 -> CONTINUE_AUTO
                else -> null
            }
            else -> null
        }
    }
}
