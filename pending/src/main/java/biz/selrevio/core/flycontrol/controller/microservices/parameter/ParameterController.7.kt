package biz.selrevio.core.flycontrol.controller.microservices.parameter

import client.FlyControlClientBase
import kotlinx.coroutines.withTimeoutOrNull
import messages.ParamValue
import state.VehicleState
import types.ModeAfterDelay
import messages.ValueLookup
import vehicle.AutopilotType
import vehicle.VehicleType

class ParameterController(
    private var sender: FlyControlClientBase,
    private val vehicleConfig: VehicleState,
) {

    /** Parameter values already read, by parameter name. */
    private val v1ParamCache = LinkedHashMap<String, ParamValue>()

    /** Write roll rate I gain and check that the returned value matches. */
    suspend fun readRollRateI(value: Float): Boolean {
        val pid = resolveParamName(ParamKey.MC_ROLLRATE_I) ?: return false
        // A missing reply from writeParam makes the comparison false, and so does any echoed value
        // that differs even slightly as a Float.
        return writeParam(pid, value)?.param_value == value
    }

    /** Write ATC_STR_RAT_I and check that the returned value matches. */
    suspend fun readAtcStrRatI(value: Float): Boolean {
        val pid = resolveParamName(ParamKey.ATC_STR_RAT_I) ?: return false
        return writeParam(pid, value)?.param_value == value
    }

    /** Read a value within 2 s and map it to a ModeAfterDelay by ordinal. */
    suspend fun readModeAfterDelay(): ModeAfterDelay? {
        // If no value arrives within 2000 ms, raw is null and the result is null.
        val raw = withTimeoutOrNull(2000) {
            messages.param.ParamDownloader(this@ParameterController).readModeAfterDelay().toInt()
        }
        // Values outside the ordinal range also give null rather than throwing.
        return ModeAfterDelay.entries.firstOrNull { raw != null && it.ordinal == raw }
    }

    /** Write roll rate K gain and check that the returned value matches. */
    suspend fun readRollRateK(value: Float): Boolean {
        val pid = resolveParamName(ParamKey.MC_ROLLRATE_K) ?: return false
        return writeParam(pid, value)?.param_value == value
    }

    /** Write ATC_STR_RAT_P and check that the returned value matches. */
    suspend fun readAtcStrRatP(value: Float): Boolean {
        val pid = resolveParamName(ParamKey.ATC_STR_RAT_P) ?: return false
        return writeParam(pid, value)?.param_value == value
    }

    /** Read RC failsafe action, from the cache first and from the vehicle otherwise. */
    suspend fun readRcFailsafeAction(): RcFailsafeAction? {
        val pid = resolveParamName(ParamKey.RC_FS_ACT) ?: return null
        val cached = v1ParamCache[pid]
        if (cached != null) {
            // Float.toUInt truncates toward zero and clamps negatives to 0, so 2.7f is looked up
            // as 2.
            val i1 = cached.param_value.toUInt()
            // A cached value that matches no entry does not return null here; it falls through to
            // a fresh read from the vehicle.
            RcFailsafeAction.entries.firstOrNull { entry -> entry.value == i1 }?.let { return it }
        }
        val value = sendParamRequest(pid).param_value
        return RcFailsafeAction.entries.firstOrNull { entry -> entry.value == value.toUInt() }
    }

    /** Write yaw P gain and check that the returned value matches. */
    suspend fun readYawP(value: Float): Boolean {
        val pid = resolveParamName(ParamKey.MC_YAW_P) ?: return false
        return writeParam(pid, value)?.param_value == value
    }

    /** Write the throttle failsafe code for the given mode and vehicle type and check that it was applied. */
    suspend fun checkThrottleFailsafe(mode: ThrottleFailSafeMode): Boolean {
        val pid = resolveParamName(ParamKey.FS_THR_ENABLE) ?: return false
        val vc = vehicleConfig.vehicleInfo
       val value = when (vc.vehicleType) {
            VehicleType.QUADROTOR,
            VehicleType.HEXAROTOR,
            VehicleType.TRICOPTER,
            VehicleType.OCTOROTOR,
            VehicleType.HELICOPTER -> when (mode) {
                ThrottleFailSafeMode.RTL -> 1
                ThrottleFailSafeMode.CONTINUE_AUTO -> 2
                ThrottleFailSafeMode.LAND -> 3
                ThrottleFailSafeMode.SMART_RTL -> 4
                ThrottleFailSafeMode.SMART_LAND -> 5
                ThrottleFailSafeMode.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL -> 6
                ThrottleFailSafeMode.BRAKE_OR_LAND -> 7
                else -> 0
            }
            // Fixed-wing codes are chosen by the mode's position in ThrottleFailSafeMode.
            VehicleType.FIXED_WING -> when (mode.ordinal) {
                // Fixed-wing codes depend on the declaration order of ThrottleFailSafeMode, so
                // reordering or inserting entries changes the code written.
                1 -> 1
                7 -> 2
                8 -> 3
                9 -> 4
                13 -> 5
                else -> 0
            }
            // Rovers only accept ENABLE (1) or CONTINUE_AUTO (2); every other mode writes 0.
            VehicleType.GROUND_ROVER -> when (mode) {
                ThrottleFailSafeMode.CONTINUE_AUTO -> 2
                ThrottleFailSafeMode.ENABLE -> 1
                else -> 0
            }
            else -> return false
        }
        // The codes are small whole numbers, so the Float echoed back compares exactly; for
        // example, code 3 must come back as 3.0f.
        return writeParam(pid, value)?.param_value == value.toUInt().toFloat()
    }

    /** Read RTL altitude, scaled by 100 for ArduPilot fixed-wing and PX4. */
    suspend fun readRtlAltitude(): Float? {
        val pid = resolveParamName(ParamKey.RTL_ALT) ?: return null
        // Only a cache miss sends a request to the vehicle. For PX4, a stored 15 is returned as
        // 1500.
        val raw = v1ParamCache[pid]?.param_value ?: sendParamRequest(pid).param_value
        return when (vehicleConfig.vehicleInfo.autopilotType) {
            AutopilotType.ARDUPILOTMEGA -> if (vehicleConfig.vehicleInfo.vehicleType == VehicleType.FIXED_WING) raw * 100 else raw
            AutopilotType.PX4 -> raw * 100
            else -> raw
        }
    }

    /** Write yaw rate I gain and check that the returned value matches. */
    suspend fun readYawRateI(value: Float): Boolean {
        val pid = resolveParamName(ParamKey.MC_YAWRATE_I) ?: return false
        return writeParam(pid, value)?.param_value == value
    }

    /** Write waypoint radius, divided by 100 for PX4 and ArduPilot fixed-wing, and check that it was applied. */
    suspend fun checkWpRadius(desiredRadius: Float): Boolean {
        val radius = when (vehicleConfig.vehicleInfo.autopilotType) {
            // For example, a desired radius of 250 is written as 2.5, and the echo must equal 2.5
            // exactly.
            AutopilotType.PX4 -> desiredRadius / 100.0f
            AutopilotType.ARDUPILOTMEGA -> if (vehicleConfig.vehicleInfo.vehicleType == VehicleType.FIXED_WING) desiredRadius / 100.0f else desiredRadius
            else -> desiredRadius
        }
        val pid = resolveParamName(ParamKey.WP_RADIUS) ?: return false
        return writeParam(pid, radius)?.param_value == radius
    }

    /** Read RC map pitch. */
    suspend fun readRcMapPitch(): ValueLookup? {
        val pid = resolveParamName(ParamKey.RCMAP_PITCH) ?: return null
        val value = v1ParamCache[pid]?.param_value ?: sendParamRequest(pid).param_value
        // Float.toInt truncates the fraction before lookup.
        return ValueLookup.fromValue(value.toInt())
    }

}
