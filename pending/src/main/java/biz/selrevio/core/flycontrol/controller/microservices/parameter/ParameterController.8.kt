package biz.selrevio.core.flycontrol.controller.microservices.parameter

import d6.AutopilotType
import d6.VehicleType
import kotlinx.coroutines.b2_2
import q3.VehicleState
import u8.ParamRepository
import messages.RcChannelValue
import x5.ParamValue

// Checks RC channel parameters, reads RC mapping values and writes speed parameters,
// verifying the value the vehicle reports back.
class ParameterController(
    @JvmField val vehicleConfig: VehicleState,
    @JvmField val lazyState: ParamRepository
) {
    @JvmField
    val paramCache = LinkedHashMap<String, ParamValue>()

    @JvmField
    var job: b2_2? = null

    lateinit var autopilot: AutopilotType

    // --- RC map ---
    suspend fun getRcMapRoll(): RcChannelValue? {
        // This returns null when resolveParamName gives no name for this vehicle.
        return resolveParamName(ParamName.RCMAP_ROLL)?.let { rollName ->
            (paramCache[rollName] ?: sendParamRequest(rollName)).let {
                RcChannelValue.fromValue(it.value.toInt())
            }
        }
    }

    suspend fun getRcMapThrottle(): RcChannelValue? = resolveParamName(ParamName.RCMAP_THROTTLE)?.let {
        (paramCache[it] ?: sendParamRequest(it)).let { param ->
            RcChannelValue.fromValue(param.value.toInt())
        }
    }

    // --- RC channel checks ---
    suspend fun checkRcChannelsValid(): Boolean {
        // Autopilots other than PX4 and ArduPilot are not checked and always pass.
        if (
            vehicleConfig.info.autopilot != AutopilotType.PX4 &&
            vehicleConfig.info.autopilot != AutopilotType.ARDUPILOTMEGA
        ) {
            return true
        }
        val rcMapChannels = listOf(
            getRcMapRoll()?.value,
            readRcMapYaw()?.value,
            readRcMapPitch()?.value,
            getRcMapThrottle()?.value
        )

        // A single unmapped channel fails the whole check. For each mapped channel, for example
        // RCMAP_ROLL = 1, it reads RC1_MIN, RC1_TRIM and RC1_MAX.
        rcMapChannels.forEach { i ->
            if (i == null) return false

            val paramNameMin = "RC${i}_MIN"
            val paramNameTrim = "RC${i}_TRIM"
            val paramNameMax = "RC${i}_MAX"
            // Cached values are used first, and only missing ones are requested from the vehicle.
            val minVal = (paramCache[paramNameMin] ?: sendParamRequest(paramNameMin)).value
            val trimVal = (paramCache[paramNameTrim] ?: sendParamRequest(paramNameTrim)).value
            val maxVal = (paramCache[paramNameMax] ?: sendParamRequest(paramNameMax)).value

            // Untouched default calibration or a non-increasing min/trim/max counts as invalid
            if (
                (minVal == 1100.0f && trimVal == 1500.0f && maxVal == 1900.0f) ||
                (!(trimVal > minVal) || !(maxVal > trimVal))
                ) return false
        }
        return true
    }

    // --- Airspeed / speed checks ---
    suspend fun isAirspeedMinValid(airspeedMin: Int): Boolean = writeParam(resolveParamName(ParamName.AIRSPEED_MIN) ?: return false, airspeedMin)?.value == airspeedMin.toFloat()

    /**
     * This writes the speed, then passes only if the value the vehicle reports back equals the
     * written value exactly.
     */
    suspend fun isWpnavSpeedValid(newSpeed: Float): Boolean {
        val autopilot = vehicleConfig.info.autopilot
        var updatedSpeed = newSpeed
        val wpNavSpeedParam = resolveParamName(ParamName.WPNAV_SPEED) ?: return false
        // The input is divided by 100 only for fixed-wing ArduPilot when the resolved name is
        // AIRSPEED_CRUISE, for ArduPilot rovers and for PX4. For example, 500 is written as 5.0.
        if (autopilot == AutopilotType.ARDUPILOTMEGA &&
            vehicleConfig.info.vehicleType == VehicleType.FIXED_WING &&
            wpNavSpeedParam == FixedWingParamName.AIRSPEED_CRUISE.value
        ) {
            updatedSpeed /= 100f
        }
        if (autopilot == AutopilotType.ARDUPILOTMEGA &&
            vehicleConfig.info.vehicleType == VehicleType.GROUND_ROVER
        ) {
            updatedSpeed /= 100f
        }
        if (autopilot == AutopilotType.PX4) {
            updatedSpeed /= 100f
        }
        // The comparison uses the scaled value, and a null reply from writeParam yields false.
        return writeParam(wpNavSpeedParam, updatedSpeed)?.value == updatedSpeed
    }

    suspend fun isWpnavSpeedUpValid(newSpeed: Float): Boolean {
        val autopilot = vehicleConfig.info.autopilot
        var updatedSpeed = newSpeed
        val wpNavVerticalSpeedParam = resolveParamName(ParamName.WPNAV_SPEED_UP) ?: return false
        if (autopilot == AutopilotType.PX4) {
            updatedSpeed /= 100f
        }
        return writeParam(wpNavVerticalSpeedParam, updatedSpeed)?.value == updatedSpeed
    }
    suspend fun isWpnavSpeedDnValid(newSpeed: Float): Boolean {
        val autopilot = vehicleConfig.info.autopilot
        var updatedSpeed = newSpeed
        val wpNavVerticalSpeedParam = resolveParamName(ParamName.WPNAV_SPEED_DN) ?: return false
        if (autopilot == AutopilotType.PX4) {
            updatedSpeed /= 100f
        }
        return writeParam(wpNavVerticalSpeedParam, updatedSpeed)?.value == updatedSpeed
    }

    // --- Special parameters ---
    suspend fun checkYawRate(newRate: Float): Boolean = writeParam(resolveParamName(ParamName.MC_YAWRATE_K) ?: return false, newRate)?.value == newRate

    /**
     * This is true only when the reported value equals pwmValue as a float.
     */
    suspend fun getMotPwmMax(pwmValue: Int): Boolean = writeParam(resolveParamName(ParamName.MOT_PWM_MAX) ?: return false, pwmValue.toFloat())?.value == pwmValue.toFloat()
}
