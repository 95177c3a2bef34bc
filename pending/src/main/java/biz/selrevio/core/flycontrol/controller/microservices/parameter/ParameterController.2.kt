package biz.selrevio.core.flycontrol.controller.microservices.parameter

import d6.AutopilotType
import q3.VehicleState
import messages.ProtocolKind
import x5.ParamValue

/**
 * ArduPilot / PX4 参数
 */
class ParameterController(
    private val vehicleConfig: VehicleState,
) {
    lateinit var autopilot: AutopilotType

    private val paramCache = mutableMapOf<String, ParamValue>()


    /** 获取 MPC_LAND_SPEED */
    suspend fun getMpcLandSpeed(): Float? {
        // If no name resolves, nothing is requested and null is returned.
        val name = resolveParamName(ParamKey.MPC_LAND_SPEED) ?: return null
        return (paramCache[name] ?: sendParamRequest(name)).value
    }

    /** 写入 ATC_RAT_RLL_P 并校验 */
    suspend fun checkAtcRatRllP(value: Float): Boolean {
        val name = resolveParamName(ParamKey.ATC_RAT_RLL_P) ?: return false
        val result = writeParam(name, value) ?: return false
        // The read-back value must match exactly as a float; any difference returns false.
        return result.value == value
    }

    /** FENCE_ENABLE 启用/禁用 */
    suspend fun checkFenceEnable(enable: Boolean): Boolean {
        val name = resolveParamName(ParamKey.FENCE_ENABLE) ?: return false
        val result = writeParam(name, if (enable) 1 else 0) ?: return false
        return result.value == 1f
    }

    /** FENCE_TYPE */
    suspend fun checkFenceType(value: Int): Boolean {
        val name = resolveParamName(ParamKey.FENCE_TYPE) ?: return false
        val result = writeParam(name, value) ?: return false
        return result.value == value.toFloat()
    }

    /** FENCE_ALT_MAX */
    suspend fun checkFenceAltMax(value: Int): Boolean {
        val name = resolveParamName(ParamKey.FENCE_ALT_MAX) ?: return false
        val result = writeParam(name, value) ?: return false
        return result.value == value.toFloat()
    }

    /** SERIAL{{CHANNEL}}_PROTOCOL */
    suspend fun checkSerialProtocolChannel(channel: Int, protocolValue: ProtocolKind): Boolean {
        val template = resolveParamName(ParamKey.SERIAL_PROTOCOL) ?: return false
        // The placeholder is filled on each call, so with channel 2 a template of
        // SERIAL{{CHANNEL}}_PROTOCOL becomes SERIAL2_PROTOCOL.
        val name = template.replace("{{CHANNEL}}", channel.toString())
        val result = writeParam(name, protocolValue.value) ?: return false
        return result.value == protocolValue.value.toFloat()
    }

    /** ATC_RAT_RLL_I */
    suspend fun checkAtcRatRllI(value: Float): Boolean {
        val name = resolveParamName(ParamKey.ATC_RAT_RLL_I) ?: return false
        val result = writeParam(name, value) ?: return false
        return result.value == value
    }

    /** 获取 LOG_FILE_MB_FREE（MB）*/
    suspend fun getLogFileMbFree(): Float? {
        val name = resolveParamName(ParamKey.LOG_FILE_MB_FREE) ?: return null
        return (paramCache[name] ?: sendParamRequest(name)).value
    }

    /** 获取 gimbal_sync */
    suspend fun getGimbalSync(): ParamValue {
        // gimbal_sync 不是双模参数，名字就是本身
        return (paramCache["gimbal_sync"] ?: sendParamRequest("gimbal_sync"))
    }

    /** 获取 LOIT_ACC_MAX（PX4 × 100）*/
    suspend fun getLoitAccMax(): Int? {
        val name = resolveParamName(ParamKey.LOIT_ACC_MAX) ?: return null
        val value = (paramCache[name] ?: sendParamRequest(name)).value.toInt()
        // The value is truncated to Int before scaling, and only PX4 is scaled: 2.5 becomes 2,
        // then 200 on PX4.
        return if (vehicleConfig.vehicleInfo.autopilot == AutopilotType.PX4) value * 100 else value
    }


    /** 写入与期望值不一致的参数，返回是否需要重启 */
    suspend fun checkAllParamsNeedReboot(): Boolean {
        var needReboot = false
        FlyControlParam.entries.forEach { param ->
            val paramId = param.paramId
            // Always asks the vehicle and skips the cache; the comparison uses the truncated Int
            // value.
            val value = sendParamRequest(paramId)
            if (value.value.toInt() != param.value) {
                writeParam(param.paramId, param.value)
                // One mismatched entry that needs a reboot is enough, and the flag never goes back
                // to false.
                if (param.needReboot) needReboot = true
            }
        }
        return needReboot
    }
}
