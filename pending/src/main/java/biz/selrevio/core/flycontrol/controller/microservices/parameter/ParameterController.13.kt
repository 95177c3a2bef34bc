package biz.selrevio.core.flycontrol.controller.microservices.parameter

import vehicle.VehicleType
import flycontrol.FlyControlClientBase
import state.VehicleState
import messages.CalibrationMode
import message.ParamValue
import extensions.toJInt

internal class ParameterController(client: FlyControlClientBase) {

    @JvmField
    var client: FlyControlClientBase = client
    @JvmField
    val vehicleConfig: VehicleState = client.vehicleInfo
    @JvmField
    val paramCache = LinkedHashMap<String, ParamValue>()

    /**
     * 电池电流的适配系数
     */
    suspend fun  getBatteryAmpPerVolt(
        value: Float
    ): Any? {
        // Despite the name, this writes value. It returns true only when the echoed value equals
        // it exactly, and false when the name doesn't resolve or no echo comes back.
        val paramName = resolveParamName(ParamKey.BATT_AMP_PERVLT) ?: return false
        val back = writeParam(paramName, value)
        return back?.value == value
    }

    /**
     *
     * PID 横滚参数参数获取
     */
    suspend fun getRateRollP( value: Float): Any? {

        // Writes value and returns true only when the echo matches it exactly, otherwise false.
        val key = resolveParamName(ParamKey.Q_A_RAT_RLL_P)
        if (key != null){
            val back = writeParam(key, value)
            val retValue = back?: return false
            return retValue.value == value
        }
        return false
    }

    /**
     * PID 偏航参数参数获取
     */
    suspend fun getRateYawD(
        value: Float
    ): Any? {

        val key = resolveParamName(ParamKey.Q_A_RAT_YAW_D)
        if (key != null){
            val back = writeParam(key, value)
            val retValue = back?: return false
            return retValue.value == value
        }
        return false
    }

    /**
     * PID Yaw参数获取
     */
    suspend fun getRateYawI(
        value: Float
    ): Any? {
        val key = resolveParamName(ParamKey.Q_A_RAT_YAW_I)
        if (key != null) {
            val back = writeParam(key, value)
            val retValue = back?: return false
            return retValue.value == value
        }
        return false

    }

    /**
     * 地磁是否被使用
     */
    suspend fun isCompassUsed(compassId: Int): Boolean {
        // Only compass ids 1 to 3 have a parameter. Any other id reports unused without a request.
        val paramName = when (compassId) {
            1 -> "COMPASS_USE"
            2 -> "COMPASS_USE2"
            3 -> "COMPASS_USE3"
            else -> ""
        }
        if (paramName.isEmpty()) return false
        val cachedParam = paramCache[paramName]
        // The cache is read first, so only a miss costs a request. The value is truncated, so 1.0
        // counts as used and 0.9 does not.
        val paramValue = cachedParam?.value ?: sendParamRequest(paramName).value
        return paramValue.toInt() == 1
    }

    /**
     * 获取电池故障保护阈值
     */
    suspend fun getBatteryEmergencyThreshold(
        value: Float
    ): Any? {
        // Unlike the other writers, an unresolved name yields null rather than false.
        val paramKey = resolveParamName(ParamKey.BAT_EMERGEN_THR) ?: return null
        val back = writeParam(paramKey, value)
        return back?.value == value
    }

    /**
     * Yaw
     */
    suspend fun getAngleYawP(
        value: Float
    ): Any? {
        val key = resolveParamName(ParamKey.Q_A_ANG_YAW_P)
        if (key != null){
            val back = writeParam(key, value)
            val retValue = back ?: return false
            return retValue.value == value
        }
        return false
    }

    /**
     * 获取电池临界故障行为
     */
    suspend fun getBatteryFailsafeCritAction(): FailsafeAction {
        val paramKey = resolveParamName(ParamKey.BATT_FS_CRT_ACT) ?: return FailsafeAction.DISABLE
        val cachedParam = paramCache[paramKey]

        // A cached value with no action for the current vehicle type is not used. The parameter is
        // fetched again, with DISABLE as the last fallback.
        if (cachedParam != null) {
            val paramValue = cachedParam.value.toJInt()
            val actionFailsafe = FailsafeAction.toFailsafeAction(paramValue, vehicleConfig.vehicle.type)
            if (actionFailsafe != null) return actionFailsafe
        }

        val param = sendParamRequest(paramKey)
        return FailsafeAction.toFailsafeAction(param.value.toJInt(), vehicleConfig.vehicle.type)
            ?: FailsafeAction.DISABLE
    }

    /**
     * 获取低电量故障行为
     */
    suspend fun getLowBatteryAction(
        value: FailSafeMode
    ): Any? {
        val paramKey = resolveParamName(ParamKey.COM_LOW_BAT_ACT) ?: return null
        // The mode's value goes out as an Int but the echo is compared as a Float, so 3 read back
        // as 3.0 counts as a match.
        val back = writeParam(paramKey, value.value.toInt())
        return back?.value == value.value.toFloat()
    }

    /**
     * 电机标定
     */
    suspend fun getEscCalibration(): CalibrationMode? {
        val paramKey = resolveParamName(ParamKey.ESC_CALIBRATION) ?: return null
        // If the cached value matches no CalibrationMode, find gives null and the elvis falls
        // through to a fresh request. The result is null if that value matches nothing either.
        val mode = paramCache[paramKey]?.let{ value ->
            CalibrationMode.entries.find { it.value == value.value.toInt() }
        } ?: sendParamRequest(paramKey).let { param ->
            CalibrationMode.entries.find { it.value == param.value.toInt() }
        }
        return mode
    }

    /**
     * 电池故障保护低电量行为
     */
    suspend fun checkBatteryFailsafeLowAction(capabilities: ControlMode): Boolean {

        val param = resolveParamName(ParamKey.BATT_FS_LOW_ACT) ?: return false
        // Only these vehicle types write anything. Any other type returns false without sending a
        // write.
        val value:Int = when(vehicleConfig.vehicle.type){
            VehicleType.QUADROTOR,
            VehicleType.HEXAROTOR,
            VehicleType.TRICOPTER,
            VehicleType.OCTOROTOR,
            VehicleType.HELICOPTER->{
                // Multicopters map by named constant, so enum order doesn't matter here. Any
                // unlisted mode writes 2.
                when(capabilities){
                    ControlMode.DISABLE -> {0}
                    ControlMode.LAND -> {1}
                    ControlMode.SMART_RTL_OR_RTL -> {3}
                    ControlMode.SMART_RTL_OR_LAND -> {4}
                    ControlMode.TERMINATE -> {5}
                    ControlMode.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL -> {6}
                    ControlMode.BRAKE_OR_LAND -> {7}
                    else -> {2}
                }
            }
            // Reordering or inserting ControlMode constants changes what gets written here. Any
            // unlisted ordinal writes 1.
            VehicleType.FIXED_WING->{
                // 按 ControlMode 的枚举序号映射到参数值
                when(capabilities.ordinal){
                    0 -> {0}
                    1 -> {2}
                    2 -> {1}
                    6 -> {3}
                    9 -> {4}
                    10 -> {5}
                    11 -> {6}
                    12 -> {7}
                    else -> {1}
                }

            }
            // Same ordinal coupling as fixed wing. Any unlisted ordinal writes 1.
            VehicleType.GROUND_ROVER->{
                // 按 ControlMode 的枚举序号映射到参数值
                when(capabilities.ordinal){
                    0 -> {0}
                    2 -> {1}
                    3 -> {2}
                    6 -> {5}
                    13 -> {3}
                    14 -> {4}
                    15 -> {6}
                    else -> {1}
                }
            }
            else ->   return false
        }
        // Returns true only when the echoed value equals the mapped number.
        val back = writeParam(param, value)
        val retValue = back ?: return false
        return retValue.value == value.toFloat()
    }
}
