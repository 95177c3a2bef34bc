package biz.selrevio.core.flycontrol.controller.microservices.parameter

import config.PxVehicleConfig
import firmware.FirmwareVersion
import kotlinx.coroutines.flow.flowOf
import app.log.Log2
import messages.FixedWingFunction
import messages.MultiRotorFunction
import messages.RoverFunction
import messages.ServoFunction
import messages.VehicleType
import params.ParamValue
import vehicle.AutopilotType
import vehicle.MavType
import kotlin.math.roundToInt

// ArduPilot and PX4 parameter controller — reads, writes and caches flight controller parameters
class ParameterController {

    // ==================== Cache state ====================
    val paramCache = LinkedHashMap<String, ParamValue>()
    val _paramListFlow = flowOf<List<ParamValue>>()

    var commandSender: FirmwareVersion? = null
    var autopilot: AutopilotType? = null

    val vehicleConfig = PxVehicleConfig()

    /**
     * Get battery arm voltage (dynamic key BATT_ARM_VOLT)
     */
    suspend fun getBatteryArmVoltage(): Float {
        val key = ParamKey.BATT_ARM_VOLT
        // Returns 0f when the key has no name for this autopilot, so callers cannot tell this
        // apart from a real zero reading.
        val paramName = resolveParamName(key) ?: return 0f
        return paramCache[paramName]?.value ?: sendParamRequest(paramName).value
    }


    /**
     * Get servo function
     */
    fun getServoFunction(channel: Int): ServoFunction? {
        val key = ParamKey.SERVO_FUNCTION
        val paramName = resolveParamName(key) ?: return null
        // The resolved name is a template, so for channel 3 each "{{CHANNEL}}" becomes "3".
        val channelParam = paramName.replace("{{CHANNEL}}", channel.toString())
        // Reads only the cache and sends no request, so an uncached channel gives null.
        val rawValue = paramCache[channelParam]?.value?.toInt() ?: return null

        val vehicleInfo = vehicleConfig.vehicleType
        val vehicleType = vehicleInfo.type
        val authType2 = vehicleInfo.autopilot

        val vEntry = VehicleType.fromMavType(vehicleType)

        // ArduPilot — typed check only for ArduPilot
        if (authType2 != AutopilotType.ARDUPILOTMEGA) {
            return null
        }
        return when (vEntry) {
            VehicleType.MultiRotor -> {
                // MultiRotor → MultiRotorFunction
                val function = messages.MultiRotorFunction.entries.find { it.value == rawValue }
                // A raw value missing from the table still gives a ServoFunction, with an empty
                // name.
                ServoFunction(rawValue, function?.name ?: "")
            }

            // VTOL frames are read with the fixed-wing function table.
            VehicleType.FixedWing,
            VehicleType.VTOL -> {
                // FixedWing, VTOL
                val function = messages.FixedWingFunction.entries.find { it.value == rawValue }
                ServoFunction(rawValue, function?.name ?: "")
            }

            VehicleType.RoverBoat -> {
                // RoverBoat
                val function = messages.RoverFunction.entries.find { it.value == rawValue }
                ServoFunction(rawValue, function?.name ?: "")
            }

            else ->
                null
        }
    }

    /**
     * Get servo trim value
     */
    fun getServoTrim(channel: Int): Int? {
        val key = ParamKey.SERVO_TRIM
        val paramName = resolveParamName(key) ?: return null
        val channelParam = paramName.replace("{{CHANNEL}}", channel.toString())
        return paramCache[channelParam]?.value?.toInt()
    }

    /**
     * Get throttle failsafe action (dynamic key FS_THR_ENABLE)
     */
    suspend fun getThrottleFailsafeAction(): ThrottleFailSafeMode? {
        val key = ParamKey.FS_THR_ENABLE
        val paramName = resolveParamName(key) ?: return null
        Log2.debug(
            message = "name: $paramName",
            tag = "ParameterController",

            )
        val value = paramCache[paramName]?.let { param ->
            Log2.debug(
                message = "value: $param",
                tag = "ParameterController",

                )
            // Rounds rather than truncates, so a stored 1.6 becomes 2.
            val intValue = param.value.roundToInt()
            val vehicleType = vehicleConfig.vehicleType.type
            ThrottleFailSafeMode.fromParam(intValue, vehicleType)
        }
        if (value != null) {
            return value
        } else {
            val vh = vehicleConfig.vehicleType.type
            val msg = when (vh) {
                // Copter frames are all read with the quadrotor mapping
                MavType.QUADROTOR,
                MavType.HEXAROTOR,
                MavType.TRICOPTER,
                MavType.OCTOROTOR -> MavType.QUADROTOR
                MavType.FIXED_WING -> vh
                MavType.GROUND_ROVER -> vh
                MavType.HELICOPTER -> vh
                else -> return null
            }
            val th: Float = sendParamRequest(paramName).value
            val mm = th.roundToInt()
            return ThrottleFailSafeMode.fromParam(mm, msg)
        }
    }

    suspend fun isParameterChanged(paramName: String, targetValue: Number): Boolean {
        // Only PX4 goes through setParameter; every other autopilot, including an unset one, uses
        // writeParam.
        val result = if (vehicleConfig.vehicleType.autopilot != AutopilotType.PX4) {
            writeParam(paramName, targetValue)
        } else {
            setParameter(paramName, targetValue)
        }
        // The target is compared as a Float with exact equality, so 5 matches 5.0f; a null result
        // gives false.
        return result?.value == targetValue.toFloat()
    }

    /**
     * Writes yaw rate P; true when the returned value matches
     */
    suspend fun isYawRatePDifferent(float: Float): Boolean {
        val key = ParamKey.ATC_RAT_YAW_P
        val paramName = resolveParamName(key) ?: return false

        val param = writeParam(paramName, float)
        // Exact Float equality with the value sent back, and a null result gives false.
        return param?.value == float
    }

    /**
     * Writes yaw rate I; true when the returned value matches
     */
    suspend fun isYawRateIDifferent(float: Float): Boolean {
        val key = ParamKey.ATC_RAT_YAW_I
        val paramName = resolveParamName(key) ?: return false

        val param = writeParam(paramName, float)
        return param?.value == float
    }

    /**
     * Writes pitch angle P; true when the returned value matches
     */
    suspend fun isPitchAngPDifferent(float: Float): Boolean {
        val key = ParamKey.ATC_ANG_PIT_P
        val paramName = resolveParamName(key) ?: return false

        val param = writeParam(paramName, float)
        return param?.value == float
    }

    /**
     * Writes pitch rate D; true when the returned value matches
     */
    suspend fun isPitchRateDDifferent(float: Float): Boolean {
        val key = ParamKey.ATC_RAT_PIT_D
        val paramName = resolveParamName(key) ?: return false

        val param = writeParam(paramName, float)
        return param?.value == float
    }

    /**
     * Writes minimum motor spin; true when the returned value matches, null without a parameter name
     */
    suspend fun isMotorSpinMinDifferent(float: Float): Boolean? {
        val key = ParamKey.MOT_SPIN_MIN
        // Returns null here rather than false, so a missing parameter name can be told apart from
        // a value that did not match.
        val paramName = resolveParamName(key) ?: return null

        val param = writeParam(paramName, float)
        return param?.value == float
    }


    /**
     * Get battery capacity (mAh)
     */
    suspend fun getBatteryCapacity(): Float? {
        val key = ParamKey.BATT_CAPACITY
        val paramName = resolveParamName(key) ?: return null
        // The cached value wins, and a request is sent only on a cache miss.
        return (paramCache[paramName]
            ?: sendParamRequest(paramName)).value
    }

    /**
     * Get battery critical voltage (dynamic key BATT_CRT_VOLT)
     */
    suspend fun getBatteryCriticalVoltage(): Float {
        val key = ParamKey.BATT_CRT_VOLT
        // Gives 0f when the name cannot be resolved, the same as the arm voltage getter.
        val paramName = resolveParamName(key) ?: return 0f
        return paramCache[paramName]?.value ?: sendParamRequest(paramName).value
    }

}
