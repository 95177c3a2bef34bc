package biz.selrevio.core.flycontrol.controller.microservices.parameter

import protocol.MavComponent
import client.FlyControlClientBase
import java.util.LinkedHashMap
import messages.UavCanNodeType
import semaphore.Mutex
import mavlink.ParamSetHeader
import mavlink.ParamSetMessage
import mavlink.ParamValue
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred

class ParameterController {
    var counter: Int = 0
    var job: kotlinx.coroutines.b2_2? = null
    lateinit var sender: FlyControlClientBase

    /**
     * Param cache map
     * key: param Name
     * value: ParamValue
     */
    val paramCache = LinkedHashMap<String, ParamValue>()

    /**
     * param request awaited map
     * key: param Name
     * value: CompletableDeferred awaiting the ParamValue
     */
    val pending = LinkedHashMap<String, CompletableDeferred<ParamValue>>()

    val mutex = Mutex()

    /**
     * 按参数名登记等待项并发送请求，挂起直到 [pending] 中对应的回复到达。
     */
    suspend fun sendParamRequest(name: String): ParamValue {
        // The entry is registered before sending, so a reply arriving right after the send finds
        // it. A later request for the same name replaces this entry.
        val deferred = CompletableDeferred<ParamValue>()
        pending[name] = deferred
        val paramSet = ParamSetHeader().apply {
            targetSystemId = getSystemId()
            targetComponentId = 1
        }
        sender.sendMessage(
            MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
            ParamSetMessage(
                paramSet.targetSystemId,
                paramSet.targetComponentId,
                name,
                (-1).toShort()
            )
        )

        // Suspends with no timeout of its own, until the entry for this name is completed.
        return deferred.await()
    }

    suspend fun checkQuadRatePitchI(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_RAT_PIT_I) ?: return false
        // An exact float comparison with the value written. A null result from writeParam yields
        // false.
        return writeParam(key, checkValue).let { it?.value == checkValue }
    }

    //========电池==========
    suspend fun getBatteryLowVolt(): Float {
        // An unresolved name yields 0f here, not null as in the other getters.
        val key = resolveParamName(ParamKey.BATT_LOW_VOLT) ?: return 0f
        // A cache hit skips the request. The reply read here is not put into paramCache by this
        // method.
        return paramCache.get(key)?.value ?: sendParamRequest(key).value
    }

    suspend fun isBatteryArmVoltReached(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.BATT_ARM_VOLT) ?: return false
        return writeParam(key, checkValue).let { it?.value == checkValue }
    }

    suspend fun checkQuadRatePitchP(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_RAT_PIT_P) ?: return false
        return writeParam(key, checkValue).let { it?.value == checkValue }
    }

    suspend fun getBatteryMonitor(): Float? {
        val key = resolveParamName(ParamKey.BATT_MONITOR) ?: return null
        return paramCache.get(key)?.value ?: sendParamRequest(key).value
    }

    suspend fun setBatteryCapacity(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.BATT_CAPACITY) ?: return false
        // The value is truncated toward zero before writing (5200.7 becomes 5200), but the result
        // is compared with the untruncated checkValue.
        return writeParam(key, checkValue.toInt()).let {it?.value == checkValue}
    }

    suspend fun checkQuadAngleRollP(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_ANG_RLL_P) ?: return false
        return writeParam(key, checkValue).let { it?.value == checkValue }
    }

    suspend fun getBatteryVoltMult(): Float? {
        val key = resolveParamName(ParamKey.BATT_VOLT_MULT) ?: return null
        return paramCache.get(key)?.value ?: sendParamRequest(key).value
    }

    suspend fun isBatteryCriticalVolt(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.BATT_CRT_VOLT) ?: return false
        return writeParam(key, checkValue).let { it?.value == checkValue }
    }

    suspend fun checkQuadRateRollD(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_RAT_RLL_D) ?: return false
        return writeParam(key, checkValue).let { it?.value == checkValue }
    }

    suspend fun getBatteryLowThreshold(): Float? {
        val key = resolveParamName(ParamKey.BAT_LOW_THR) ?: return null
        return paramCache.get(key)?.value ?: sendParamRequest(key).value
    }

    suspend fun getBatteryCritThreshold(checkValue: Float): Boolean? {
        // Null means the name could not be resolved. False means the written value did not match.
        val key = resolveParamName(ParamKey.BAT_CRIT_THR) ?: return null
        return writeParam(key, checkValue).let { it?.value == checkValue }
    }

    suspend fun checkQuadRateRollI(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_RAT_RLL_I) ?: return false
        return writeParam(key, checkValue).let { it?.value == checkValue }
    }

    suspend fun getCompassCalFit(): UavCanNodeType? {
        val key = resolveParamName(ParamKey.COMPASS_CAL_FIT) ?: return null
        // 缓存缺失或缓存值无法映射时重新请求
        return paramCache.get(key)
            ?.let { UavCanNodeType.fromValue(it.value.roundToInt()) }
            ?: sendParamRequest(key).let { UavCanNodeType.fromValue(it.value.roundToInt()) }
    }
}
