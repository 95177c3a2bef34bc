package biz.selrevio.core.flycontrol.controller.microservices.parameter

import client.FlyControlClientBase
import definitions.MavParamType
import definitions.ParamSetFloatBuilder
import definitions.ParamValue
import enums.AutopilotType
import enums.MavComponent
import kotlinx.coroutines.CompletableDeferred
import messages.ParamSetIntBuilder
import messages.ParamSetMessage
import shared.SystemIds
import vehicle.VehicleState

// Reads and writes autopilot parameters over MAVLink.
class ParameterController {
    lateinit var sender:          FlyControlClientBase
    val vehicleConfig:            VehicleState          = VehicleState
    val paramCache                                      = LinkedHashMap<String, ParamValue>()
    val pending                                         = LinkedHashMap<String, CompletableDeferred<ParamValue?>>()

    // Sends the new value of a known parameter and suspends until the reply completes it.
    suspend fun setParameter(
        paramId: String,
        paramValue: Number
    ): ParamValue? {
        // Only parameters already in the cache can be set, because the cache supplies the type. An
        // unknown id returns null without sending anything.
        val existingParam = paramCache[paramId] ?: return null
        val expectedType  = existingParam.paramType

        // A mismatch throws IllegalArgumentException before a deferred is registered or a message
        // is sent.
        require(fitsParamType(paramValue, expectedType)) {
            "Value and type do not match"
        }

        // The deferred is registered before sending so that a quick reply finds it. A later call
        // for the same id replaces the entry.
        val deferred = CompletableDeferred<ParamValue?>(parent = null)
        pending   [paramId] = deferred

        // Types are compared by their numeric value. INT32 goes out as an integer and every other
        // type as a float.
        when (expectedType.value) {
            MavParamType.INT32.value -> {
                val builder = ParamSetIntBuilder().apply {
                    targetSysId    = SystemIds.targetSystem()
                    targetComponId = 1u
                    paramIdStr     = paramId
                }
                val message = ParamSetMessage(
                    builder.targetSysId,
                    builder.targetComponId,
                    builder.paramIdStr,
                    paramValue.toInt(),
                    expectedType
                )

                sender.sendMessage(
                    MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
                    message
                )
            }

            else -> {
                val message = ParamSetFloatBuilder().apply {
                    targetSysId   = SystemIds.targetSystem()
                    targetComponId= 1u
                    paramIdStr    = paramId
                    paramValueF32 = paramValue.toFloat()
                    paramTypeEnum = expectedType
                }.build()

                sender.sendMessage(
                    MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
                    message
                )
            }
        }

        // This method sets no timeout, so it waits until the deferred is completed or the caller
        // is cancelled.
        return  deferred.await()
    }

    /**
     * The cached value is used first, and the parameter is requested only on a miss. Returns null
     * when no name resolves for this key.
     */
    suspend fun getMotorSpinArm(): Float? =
        resolveParamName(ParamKey.MOT_SPIN_ARM)?.let { name ->
            paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
        }

    /**
     * The written value comes back as a float, so 30 is compared as 30.0f. The comparison is
     * exact, and any echoed value that differs gives false.
     */
    suspend fun checkAirspeedMax(aspdMax: Int): Boolean =
        resolveParamName(ParamKey.AIRSPEED_MAX)?.let { name ->
            writeParam(name, aspdMax)?.paramValue == aspdMax.toFloat()
        } ?: false

    suspend fun checkAtcSpeedD(atcSpeedD: Float): Boolean =
        resolveParamName(ParamKey.ATC_SPEED_D)?.let { name ->
            writeParam(name, atcSpeedD)?.paramValue == atcSpeedD
        } ?: false

    suspend fun getMotorSpinMax(): Float? =
        resolveParamName(ParamKey.MOT_SPIN_MAX)?.let { name ->
            paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
        }

    suspend fun checkMcPitchP(mcPitchP: Float): Boolean =
        resolveParamName(ParamKey.MC_PITCH_P)?.let { name ->
            writeParam(name, mcPitchP)?.paramValue == mcPitchP
        } ?: false

    suspend fun checkAtcSpeedI(atcSpeedI: Float): Boolean =
        resolveParamName(ParamKey.ATC_SPEED_I)?.let { name ->
            writeParam(name, atcSpeedI)?.paramValue == atcSpeedI
        } ?: false

    suspend fun getMotorSpinMin(): Float? =
        resolveParamName(ParamKey.MOT_SPIN_MIN)?.let { name ->
            paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
        }

    suspend fun checkMcRollP(mcRollP: Float): Boolean =
        resolveParamName(ParamKey.MC_ROLL_P)?.let { name ->
            writeParam(name, mcRollP)?.paramValue == mcRollP
        } ?: false

    suspend fun checkAtcSpeedP(atcSpeedP: Float): Boolean =
        resolveParamName(ParamKey.ATC_SPEED_P)?.let { name ->
            writeParam(name, atcSpeedP)?.paramValue == atcSpeedP
        } ?: false

    // PX4 uses a tab-separated parameter file line, other autopilots "name,value".
    fun formatParam(param: ParamValue): String {
        return if (vehicleConfig.info.autopilot == AutopilotType.PX4) {
            // INT32 values are printed without a fraction, so 5.0 is written as "5".
            if (param.paramType.value == MavParamType.INT32.value)
                "1\t1\t${param.paramId}\t${param.paramValue.toInt()}\t${param.paramType.value}\r\n"
            else
                "1\t1\t${param.paramId}\t${param.paramValue}\t${param.paramType.value}\r\n"
        } else {
            "${param.paramId},${param.paramValue}\r\n"
        }
    }

    suspend fun checkMcRollRateD(mcRollRateD: Float): Boolean =
        resolveParamName(ParamKey.MC_ROLLRATE_D)?.let { name ->
            writeParam(name, mcRollRateD)?.paramValue == mcRollRateD
        } ?: false

    suspend fun checkAtcStrRatD(atcStrRatD: Float): Boolean =
        resolveParamName(ParamKey.ATC_STR_RAT_D)?.let { name ->
            writeParam(name, atcStrRatD)?.paramValue == atcStrRatD
        } ?: false

}
