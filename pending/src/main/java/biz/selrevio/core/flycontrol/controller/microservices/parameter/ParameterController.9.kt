package biz.selrevio.core.flycontrol.controller.microservices.parameter

import kotlinx.coroutines.CompletableDeferred
import messages.BaudRateKind
import messages.ProtocolKind
import messages.ValueLookup
import protocol.ParamValue
import runtime.ControllerContext
import vehicle.VehicleState

/**
 * Reads use paramCache first and ask the flight controller only on a miss. A parameter name that
 * does not resolve returns null or false before any request is sent.
 */
class ParameterController(
    private val vehicleConfig: VehicleState,
    private val paramCache: LinkedHashMap<String, ParamValue>,
    private val paramList: ArrayList<ParamValue>,
    private val pending: LinkedHashMap<String, CompletableDeferred<ParamValue>>,
    private val context: ControllerContext
) {

    suspend fun readRcMapYaw(): ValueLookup? {
        val name = resolveParamName(ParamName.RCMAP_YAW) ?: return null
        val v = paramCache[name]?.value ?: sendParamRequest(name).value
        return ValueLookup.fromValue(v.toInt())
    }

    suspend fun setMotorPwmMin(minPwm: Int): Boolean {
        val name = resolveParamName(ParamName.MOT_PWM_MIN) ?: return false
        val result = writeParam(name, minPwm.toFloat())
        // Success needs the value echoed by writeParam to equal the requested one exactly as a
        // Float, so 1000 must come back as 1000.0. A null result counts as failure.
        return result?.value == minPwm.toFloat()
    }

    suspend fun setAtcAngYawP(value: Float): Boolean {
        val name = resolveParamName(ParamName.ATC_ANG_YAW_P) ?: return false
        val result = writeParam(name, value)
        return result?.value == value
    }

    suspend fun getAvoidBehave(): Float? {
        val name = resolveParamName(ParamName.AVOID_BEHAVE) ?: return null
        return paramCache[name]?.value ?: sendParamRequest(name).value
    }

    /**
     * Returns only the parameters whose current value differs from their FlyControlParam value,
     * keyed by paramId. An empty map means every one matches.
     */
    suspend fun collectChangedParams(): Map<String, Int> {
        val paramMath = mutableMapOf<String, Int>()

        // Values are truncated toward zero before comparing, so 2.9 counts as 2. Each cache miss
        // costs one request, and the requests run one after another.
        FlyControlParam.entries.forEach { param ->
            val currentValue = (paramCache[param.paramId]?.value
                ?: sendParamRequest(param.paramId).value).toInt()

            if (currentValue != param.value) {
                paramMath[param.paramId] = currentValue
            } else {
                paramMath.remove(param.paramId)
            }
        }
        return paramMath
    }

    suspend fun setMotorSpinArm(value: Float): Boolean {
        val name = resolveParamName(ParamName.MOT_SPIN_ARM) ?: return false
        val result = writeParam(name, value)
        return result?.value == value
    }

    suspend fun setWpYawBehavior(behavior: YawBehavior): Boolean {
        val name = resolveParamName(ParamName.WP_YAW_BEHAVIOR) ?: return false
        val result = writeParam(name, behavior.value.toInt())
        // The value is sent as an Int, but the echo is checked as a Float.
        return result?.value == behavior.value.toFloat()
    }

    suspend fun getAvoidEnable(): Float? {
        val name = resolveParamName(ParamName.AVOID_ENABLE) ?: return null
        return paramCache[name]?.value ?: sendParamRequest(name).value
    }

    /**
     * 读取串口波特率（自动处理 {{CHANNEL}} 占位符）
     * @param channel 串口通道号
     * @return 对应的 BaudRateKind，未解析到参数名或无匹配值时返回 null
     */
    suspend fun getSerialBaud(channel: Int): BaudRateKind? {
        val name = resolveParamName(ParamName.SERIAL_BAUD) ?: return null
        // Every occurrence of the placeholder is replaced, so channel 3 puts "3" in each one.
        val paramName = name.replace("{{CHANNEL}}", channel.toString())
        // 缓存值没有对应的枚举时，重新向飞控请求
        paramCache[paramName]?.value?.let { cached ->
            val cachedValue = cached.toInt()
            // The return inside let leaves getSerialBaud with the cached match and skips the
            // request.
            BaudRateKind.entries.firstOrNull { it.value == cachedValue }?.let { return it }
        }
        val value = sendParamRequest(paramName).value
        val baudValue = value.toInt()
        // Null here means the fresh value also matches no BaudRateKind.
        return BaudRateKind.entries.firstOrNull { it.value == baudValue }
    }

    suspend fun setMotorSpinMax(value: Float): Boolean {
        val name = resolveParamName(ParamName.MOT_SPIN_MAX) ?: return false
        val result = writeParam(name, value)
        return result?.value == value
    }

    suspend fun setAtcRatYawD(value: Float): Boolean {
        val name = resolveParamName(ParamName.ATC_RAT_YAW_D) ?: return false
        val result = writeParam(name, value)
        return result?.value == value
    }

    suspend fun getAvoidMargin(): Float? {
        val name = resolveParamName(ParamName.AVOID_MARGIN) ?: return null
        return paramCache[name]?.value ?: sendParamRequest(name).value
    }

    /**
     * 读取串口协议（自动处理 {{CHANNEL}} 占位符）
     * @param channel 串口通道号
     * @return 对应的 ProtocolKind，未解析到参数名或无匹配值时返回 null
     */
    suspend fun getSerialProtocol(channel: Int): ProtocolKind? {
        val name = resolveParamName(ParamName.SERIAL_PROTOCOL) ?: return null
        val paramName = name.replace("{{CHANNEL}}", channel.toString())
        // 缓存值没有对应的枚举时，重新向飞控请求
        paramCache[paramName]?.value?.let { cached ->
            val cachedValue = cached.toInt()
            // The return inside let leaves getSerialProtocol with the cached match.
            ProtocolKind.entries.firstOrNull { it.value == cachedValue }?.let { return it }
        }
        val value = sendParamRequest(paramName).value
        val protocolValue = value.toInt()
        return ProtocolKind.entries.firstOrNull { it.value == protocolValue }
    }

}
