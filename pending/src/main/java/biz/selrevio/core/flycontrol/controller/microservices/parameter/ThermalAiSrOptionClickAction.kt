package biz.selrevio.core.flycontrol.controller.microservices.parameter

import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass2
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameLookup
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import biz.selrevio.core.flycontrol.controller.microservices.frame.Px4FrameClass
import d6.AutopilotType
import d6.VehicleType
import f3.FlyControlClientBase
import q3.VehicleState
import messages.CalibrationMode
import messages.EscItem
import messages.GpsMode
import messages.RcInOption
import x5.ParamValue
import java.util.LinkedHashMap

class ThermalAiSrOptionClickAction {
    lateinit var sender: FlyControlClientBase
    lateinit var vehicleConfig: VehicleState
    lateinit var paramCache: LinkedHashMap<String, ParamValue>

    /** 失控保护动作设置 */
    suspend fun applyFailsafeAction(action: FailsafeAction): Boolean {
        // A null name means the vehicle has no such parameter, so nothing is written and the call
        // reports failure.
        val paramName = resolveParamName(ParamKey.BATT_FS_CRT_ACT) ?: return false
        val flightController = vehicleConfig.info
        val value: Int
        // Vehicle types not listed here return false without writing anything.
        when (flightController.vehicleType) {
            VehicleType.QUADROTOR,
            VehicleType.HEXAROTOR,
            VehicleType.TRICOPTER,
            VehicleType.OCTOROTOR,
            VehicleType.HELICOPTER -> {
                // Any action not listed below is written as 2.
                value = when (action) {
                    FailsafeAction.DISABLE -> 0
                    FailsafeAction.LAND -> 1
                    FailsafeAction.SMART_RTL_OR_RTL -> 3
                    FailsafeAction.SMART_RTL_OR_LAND -> 4
                    FailsafeAction.TERMINATE -> 5
                    FailsafeAction.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL -> 6
                    FailsafeAction.BRAKE_OR_LAND -> 7
                    else -> 2
                }
                // Success only when the returned value equals the one sent. A null result counts
                // as failure.
                return writeParam(paramName, value)?.value == value.toUInt().toFloat()
            }

            // This maps by enum position, so reordering FailsafeAction changes what gets written.
            // For example, ordinal 6 writes 3, and unlisted ordinals write 1.
            VehicleType.FIXED_WING -> {
                // 按动作枚举的序号映射为固定翼参数值
                value = when (action.ordinal) {
                    0 -> 0
                    1 -> 2
                    6 -> 3
                    9 -> 4
                    10 -> 5
                    11 -> 6
                    12 -> 7
                    else -> 1
                }
                return writeParam(paramName, value)?.value == value.toUInt().toFloat()
            }

            // This is also position-based. For example, ordinal 13 writes 3, and unlisted ordinals
            // write 1.
            VehicleType.GROUND_ROVER -> {
                // 按动作枚举的序号映射为车辆参数值
                value = when (action.ordinal) {
                    0 -> 0
                    3 -> 2
                    6 -> 5
                    13 -> 3
                    14 -> 4
                    15 -> 6
                    else -> 1
                }
                return writeParam(paramName, value)?.value == value.toUInt().toFloat()
            }

            else -> return false
        }
    }

    /** 设置通道对应的虚拟开关输入 */
    suspend fun setRcChannelValue(channelNumber: Int, value: RcInOption): Boolean {
        val paramName = resolveParamName(ParamKey.RC_IN_OPTION) ?: return false
        // Every {{CHANNEL}} in the name is replaced with the number, so channel 7 inserts "7". The
        // number is not range-checked.
        val paramValue = paramName.replace("{{CHANNEL}}", channelNumber.toString())
        return writeParam(paramValue, value.value)?.value == value.value
    }

    /** 获取多旋翼机架类型代号 */
    suspend fun getFrameClass(): FrameClass2? {
        val flightController = vehicleConfig.info
        val autopilotType = flightController.autopilotType
        val vehicleType = flightController.vehicleType
        // PX4 builds the frame class from the vehicle type without reading any parameter.
        if (autopilotType == AutopilotType.PX4) {
            return Px4FrameClass(vehicleType.value, vehicleType.name)
        }
        val paramName = resolveParamName(ParamKey.FRAME_CLASS) ?: return null
        // The cached value is tried first. If it is missing or has no match, a fresh value is
        // requested.
        val param = paramCache[paramName]
        if (param != null) {
            // toInt truncates the float, so 2.9 becomes 2.
            val frameClass = FrameLookup.findFrameClass(getVehicleType(), param.value.toInt())
            if (frameClass != null) {
                return frameClass
            }
        }
        val paramValue = sendParamRequest(paramName).value.toInt()
        return FrameLookup.findFrameClass(getVehicleType(), paramValue)
    }

    /** 进入/退出电机校准模式 */
    suspend fun setEscCalibration(calibration: CalibrationMode): Boolean {
        val paramName = resolveParamName(ParamKey.ESC_CALIBRATION) ?: return false
        return writeParam(paramName, calibration.value)?.value == calibration.value.toFloat()
    }

    /** 设置横滚轴角度 P 增益 */
    suspend fun setRollAnglePGain(value: Float): Boolean {
        val paramName = resolveParamName(ParamKey.ATC_ANG_RLL_P) ?: return false
        // This uses exact float equality, so a value that comes back rounded counts as a failure.
        return writeParam(paramName, value)?.value == value
    }

    /** 获取多旋翼机架配置代号 */
    suspend fun getFrameType(): FrameType? {
        val paramName = resolveParamName(ParamKey.FRAME_TYPE) ?: return null
        val param = paramCache[paramName]
        if (param != null) {
            val frameType = FrameLookup.findFrameType(getVehicleType(), param.value.toInt())
            if (frameType != null) {
                return frameType
            }
        }
        val paramValue = sendParamRequest(paramName).value.toInt()
        return FrameLookup.findFrameType(getVehicleType(), paramValue)
    }

    /** 设置电机的电子调速类型 */
    suspend fun setMotorPwmType(value: EscItem): Boolean {
        val paramName = resolveParamName(ParamKey.MOT_PWM_TYPE) ?: return false
        return writeParam(paramName, value.value)?.value == value.value.toFloat()
    }

    /** 设置横滚轴角速率 D 增益 */
    suspend fun setRollRateDGain(value: Float): Boolean {
        val paramName = resolveParamName(ParamKey.ATC_RAT_RLL_D) ?: return false
        return writeParam(paramName, value)?.value == value
    }

    /** 获取系统中启用的 GPS 类型 */
    suspend fun getGpsMode(): GpsMode {
        // If a GPS has no parameter name, its value stays null and that GPS counts as disabled.
        val paramName1 = resolveParamName(ParamKey.GPS1_ENABLE)
        var value1: Float? = null
        if (paramName1 != null) {
            val param1 = paramCache[paramName1]
            value1 = (if (param1 != null) {
                param1.value
            } else {
                sendParamRequest(paramName1).value
            })
        }
        var value2: Float? = null
        val paramName2 = resolveParamName(ParamKey.GPS2_ENABLE)
        if (paramName2 != null) {
            val param2 = paramCache[paramName2]
            value2 = if (param2 != null) {
                param2.value
            } else {
                sendParamRequest(paramName2).value
            }
        }
        // A GPS is enabled only when its value is known and not zero.
        val gps1Enabled = value1 != null && value1 != 0f
        val gps2Enabled = value2 != null && value2 != 0f
        // Both GPS units are checked first so that GPS1_GPS2 takes precedence over the single-GPS
        // results.
        if (gps1Enabled && gps2Enabled) {
            return GpsMode.GPS1_GPS2
        }
        if (gps1Enabled) {
            return GpsMode.GPS1
        }
        return if (gps2Enabled) GpsMode.GPS2 else GpsMode.NONE
    }

    /** 设置触发围栏时的动作 */
    suspend fun setFenceAction(value: Int): Boolean {
        val paramName = resolveParamName(ParamKey.FENCE_ACTION) ?: return false
        return writeParam(paramName, value)?.value == value.toFloat()
    }
}
