package biz.selrevio.core.flycontrol.controller.microservices.parameter

import java.util.ArrayList
import java.util.LinkedHashMap
import client.FlyControlClientBase
import enums.AutopilotType
import enums.MavComponent
import enums.VehicleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import messages.ParamRequestList
import messages.ParamSetHeader
import messages.ParamValue
import util.currentTime
import util.targetSystemId
import vehicle.VehicleState

// Reads of individual vehicle parameters, writes of PID and rate values,
// and the reset of the parameter download state.
class ParameterController(private val vehicleConfig: VehicleState) {
    private var lastUpdateTime: Long = 0L
    private var job: Job? = null
    private val paramCache = LinkedHashMap<String, ParamValue>()
    private var state = ComponentHolder.IDLE
    private val paramList = ArrayList<ParamName>()
    private var retryCount: Int = 0
    private lateinit var sender: FlyControlClientBase

    suspend fun getBatteryAmpPerVolt(): Float? {
        val paramName = resolveParamName(ParamName.BATT_AMP_PERVLT)?:return null
        // Answers from the cache when the value is held, otherwise asks the vehicle; returns null
        // only when the name does not resolve.
        return paramCache[paramName]?.value?:sendParamRequest(paramName).value
    }
    suspend fun writeQRatePitchD(value: Float): Boolean {
        val paramName = resolveParamName(ParamName.Q_A_RAT_PIT_D)?:return false
        val result = writeParam(paramName, value)
        // Counts as written only when the echoed value equals the requested one exactly; a null
        // reply gives false.
        return result?.value==value
    }
    suspend fun writeQAnglePitchP(value: Float): Boolean {
        val paramName = resolveParamName(ParamName.Q_A_ANG_PIT_P)?:return false
        val result = writeParam(paramName, value)
        return result?.value==value
    }
    suspend fun writeAtcRatePitchP(value: Float): Boolean {
        val paramName = resolveParamName(ParamName.ATC_RAT_PIT_P)?:return false
        val result = writeParam(paramName, value)
        return result?.value==value
    }
    suspend fun writeAtcRatePitchI(value: Float): Boolean {
        val paramName = resolveParamName(ParamName.ATC_RAT_PIT_I)?:return false
        val result = writeParam(paramName, value)
        return result?.value==value
    }
    suspend fun getWpRadius(): Float? {
        val paramName = resolveParamName(ParamName.WP_RADIUS)?:return null
        var value = paramCache[paramName]?.value?:sendParamRequest(paramName).value
        // Scaled by 100 for these autopilot and vehicle types
        if(vehicleConfig.info.autopilot==AutopilotType.PX4||(vehicleConfig.info.autopilot==AutopilotType.ARDUPILOTMEGA && vehicleConfig.info.vehicleType==VehicleType.FIXED_WING)) {
            // For example, a value of 2.5 is returned as 250.
            value *= 100
        }
        return value
    }
    suspend fun getComLowBatteryAction(): FailSafeMode? {
        val paramName = resolveParamName(ParamName.COM_LOW_BAT_ACT)?:return null
        // A cached value without a matching entry is requested again
        val cached = paramCache[paramName]
        if (cached != null) {
            // Kotlin truncates the float toward zero and clamps negatives to 0, so 3.7 matches the
            // entry with value 3.
            val cachedValue = cached.value.toUInt()
            val action = FailSafeMode.entries.firstOrNull { it.value == cachedValue }
            if (action != null) {
                return action
            }
        }
        val result = sendParamRequest(paramName).value.toUInt()
        return FailSafeMode.entries.firstOrNull { it.value == result }
    }
    suspend fun getBatteryCriticalThreshold(): Float? {
        val paramName = resolveParamName(ParamName.BAT_CRIT_THR)?:return null
        return paramCache[paramName]?.value?:sendParamRequest(paramName).value
    }
    suspend fun getBatteryEmergencyThreshold(): Float? {
        val paramName = resolveParamName(ParamName.BAT_EMERGEN_THR)?:return null
        return paramCache[paramName]?.value?:sendParamRequest(paramName).value
    }
    suspend fun getWpYawBehavior(): YawBehavior? {
        val paramName = resolveParamName(ParamName.WP_YAW_BEHAVIOR)?:return null
        // A cached value without a matching entry is requested again
        val cached = paramCache[paramName]
        if (cached != null) {
            val cachedValue = cached.value.toUInt()
            val behavior = YawBehavior.entries.firstOrNull { it.value == cachedValue }
            if (behavior != null) {
                return behavior
            }
        }
        val result = sendParamRequest(paramName).value.toUInt()
        return YawBehavior.entries.firstOrNull { it.value == result }
    }
    suspend fun getWpNavSpeed(): Float? {
        val paramName = resolveParamName(ParamName.WPNAV_SPEED)?:return null
        var value = paramCache[paramName]?.value?:sendParamRequest(paramName).value
        val autopilot = vehicleConfig.info.autopilot
        val vehicleType = vehicleConfig.info.vehicleType
        // The ArduPilot fixed-wing case is scaled only when the resolved name is the cruise
        // airspeed key, not for other speed parameters.
        if (autopilot==AutopilotType.ARDUPILOTMEGA&&vehicleType==VehicleType.FIXED_WING
            && paramName==AirspeedParamKey.AIRSPEED_CRUISE.value) {
            value *= 100
        }
        if (autopilot==AutopilotType.ARDUPILOTMEGA&&vehicleType==VehicleType.GROUND_ROVER) {
            value *= 100
        }
        // Every PX4 vehicle type is scaled, so 5.0 is returned as 500.
        if (autopilot==AutopilotType.PX4) {
            value *= 100
        }
        return value
    }
    suspend fun getBattFsLowAction(): ControlMode {
        // Unlike the other getters, this one never returns null: an unresolved name or an
        // unmatched value falls back to RTL.
        val paramName = resolveParamName(ParamName.BATT_FS_LOW_ACT)?:return ControlMode.RTL
        // A cached value without a matching mode is requested again
        val cached = paramCache[paramName]
        if (cached != null) {
            val mode = ControlMode.fromValue(cached.value.toUInt(),vehicleConfig.info.vehicleType)
            if (mode != null) {
                return mode
            }
        }
        val value = sendParamRequest(paramName).value.toUInt()
        return ControlMode.fromValue(value,vehicleConfig.info.vehicleType)?:ControlMode.RTL
    }
    fun reset() {
        // Clears the cache and name list before the download starts, so stale values are never
        // served alongside new ones.
        retryCount=0
        lastUpdateTime = currentTime().timestamp
        state = ComponentHolder.REQUESTING
        paramCache.clear()
        paramList.clear()
        job = CoroutineScope(Dispatchers.IO).launch {
            BatteryUpdateTask(0L,this@ParameterController)
        }
        val header = ParamSetHeader()
        header.targetSystem = targetSystemId()
        header.targetComponent = 1
        // sender is lateinit and must be assigned before reset, or this call throws
        // UninitializedPropertyAccessException.
        sender.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),ParamRequestList(header.targetSystem, header.targetComponent))
    }
}
