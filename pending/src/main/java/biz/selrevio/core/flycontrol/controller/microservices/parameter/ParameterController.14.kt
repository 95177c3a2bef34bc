package biz.selrevio.core.flycontrol.controller.microservices.parameter

import autopilot.AutopilotType
import messages.EscItem
import messages.RcChannelValue
import messages.RcFunction
import params.ParamEntry
import vehicle.VehicleState

class ParameterController(
    // 当前飞控的配置 (Data Holder)
    val vehicleConfig: VehicleState
) {

    // 参数缓存 (参数名 -> 参数值)
    val paramCache = LinkedHashMap<String, ParamEntry>()

    //************************************************************************
    // 低电压阈值
    suspend fun isBatteryLowVoltValid(voltage: Float): Boolean {
        val paramKey = ParamName.BATT_LOW_VOLT
        // A null write result counts as failure; success needs the returned value to equal the
        // requested voltage exactly.
        val realName = resolveParamName(paramKey) ?: return false
        val newParam = writeParam(realName, voltage)
        return newParam?.value == voltage
    }

    // 监控器类型
    suspend fun isBatteryMonitorValid(index: Int): Boolean? {
        val paramKey = ParamName.BATT_MONITOR
        // Returns null when the name cannot be resolved, and false when the written value does not
        // match.
        val realName = resolveParamName(paramKey) ?: return null
        val value = writeParam(realName, index)
        // The entry value is a Float, so the index is compared as a Float.
        return value?.value == index.toFloat()
    }

    // 失效保护行为
    suspend fun isRcFsActValid(paramValue: ParamValue): Boolean {
        val paramKey = ParamName.RC_FS_ACT
        val realName = resolveParamName(paramKey) ?: return false
        // The value is truncated to Int before writing but compared as a Float.
        val value = writeParam(realName, paramValue.value.toInt())
        return value?.value == paramValue.value.toFloat()
    }

    // 电压计校准
    suspend fun isBatteryVoltMultValid(calibrationValue: Float): Boolean? {
        val paramKey = ParamName.BATT_VOLT_MULT
        val realName = resolveParamName(paramKey) ?: return null
        val value = writeParam(realName, calibrationValue)
        return value?.value == calibrationValue
    }

    // 低压校准阈值
    suspend fun isBatteryLowThresholdValid(newValue: Float): Boolean? {
        val paramKey = ParamName.BAT_LOW_THR
        val realName = resolveParamName(paramKey) ?: return null
        val newParam = writeParam(realName, newValue)
        return newParam?.value == newValue
    }

    //********电子围栏********
    // 获取电子围栏高度上限
    suspend fun getFenceAltMax(): Int? {
        val paramKey = ParamName.FENCE_ALT_MAX
        val realName = resolveParamName(paramKey) ?: return null
        // 使用Cache
        val fenceAltMax = paramCache[realName]?.value
        // A cached value avoids a request to the vehicle; otherwise the value is fetched from the
        // vehicle.
        return fenceAltMax?.toInt() ?: sendParamRequest(realName).value.toInt()
    }

    // 电子围栏类型
    suspend fun getFenceType(): Int? {
        val paramKey = ParamName.FENCE_TYPE
        val realName = resolveParamName(paramKey) ?: return null
        // 使用Cache
        val fenceType = paramCache[realName]?.value
        return fenceType?.toInt() ?: sendParamRequest(realName).value.toInt()
    }

    // 电子围栏触发动作 (无法解析参数名时默认为1)
    suspend fun getFenceAction(): Int {
        val paramKey = ParamName.FENCE_ACTION
        val realName = resolveParamName(paramKey) ?: return 1
        // 使用Cache
        val fenceAction = paramCache[realName]?.value
        return fenceAction?.toInt() ?: sendParamRequest(realName).value.toInt()
    }

    //************************************************************************
    // 查询电机PWM类型
    suspend fun getMotorPwmType(): EscItem? {
        val paramKey = ParamName.MOT_PWM_TYPE
        val realName = resolveParamName(paramKey)
        if (realName != null) {
            val cachedValue = paramCache[realName]
            if (cachedValue != null) {
                // A cached value that matches no EscItem falls through to a fresh request instead
                // of returning null.
                EscItem.entries.firstOrNull { it.value == cachedValue.value.toInt() }?.let { return it }
            }
            val value = sendParamRequest(realName)
            // Null when the vehicle's value matches no EscItem.
            return EscItem.entries.firstOrNull { it.value == value.value.toInt() }
        }
        return null
    }

    //********自定义PID********
    // Q_A_RAT_YAW_P
    suspend fun isRateYawPValid(d: Float): Boolean {
        val paramKey = ParamName.Q_A_RAT_YAW_P
        val realName = resolveParamName(paramKey) ?: return false
        val newParam = writeParam(realName, d)
        return newParam?.value == d
    }

    // 写入RC功能参数 (仅PX4)
    suspend fun writeRcFunction(rcFunction: RcFunction, channel: RcChannelValue) {
        val autopilotType = vehicleConfig.vehicle.autopilotType
        // Other autopilot types write nothing.
        if (autopilotType == AutopilotType.PX4) {
            writeParam(rcFunction.functionName, channel.value)
        }
    }

    // 写入RC通道的 MIN / MAX / TRIM 参数 (mode: 1=MIN, 2=MAX, 3=TRIM)
    suspend fun writeRcRangeParam(channel: Int, value: Int, mode: Int) {
        // For example, channel 3 with mode 2 gives "RC3_MAX".
        val paramName = when (mode) {
            1 -> "RC${channel}_MIN"
            2 -> "RC${channel}_MAX"
            3 -> "RC${channel}_TRIM"
            else -> { "" }
        }
        // Modes outside 1..3 write nothing.
        if (paramName.isEmpty()) return
        val autopilotType = vehicleConfig.vehicle.autopilotType
        // Only PX4 and ArduPilot take the write; other types are ignored.
        if (autopilotType == AutopilotType.PX4) {
            writeParam(paramName, value)
        } else if (autopilotType == AutopilotType.ARDUPILOTMEGA) {
            writeParam(paramName, value)
        } else {
            return
        }
    }

}
