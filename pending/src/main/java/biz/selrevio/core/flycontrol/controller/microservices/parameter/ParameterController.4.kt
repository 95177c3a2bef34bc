package biz.selrevio.core.flycontrol.controller.microservices.parameter

import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import client.FlyControlClientBase
import definitions.AutopilotType
import definitions.MavComponent
import kotlinx.coroutines.CompletableDeferred
import messages.ParamSetFloatBuilder
import messages.ParamValue
import model.VehicleType
import state.VehicleState
import util.targetSystemId

// Getters and setters for frame, servo, airspeed, motor and loiter parameters: each resolves a
// parameter name, reads or writes its value and compares the result with the value sent.
class ParameterController(
    @JvmField val vehicleConfig: VehicleState,
) {
    /**
     * Must be assigned before any write, or access throws UninitializedPropertyAccessException.
     */
    lateinit var sender: FlyControlClientBase

    @JvmField
    val paramCache: LinkedHashMap<String, ParamValue> = LinkedHashMap()

    val vehicleType: VehicleType
        get() {
            val vehicle = vehicleConfig.vehicle
            var vehicleType = VehicleType.fromMavType(vehicle.mavType)
            if (vehicleType == VehicleType.FixedWing
                && vehicle.protocolType == AutopilotType.ARDUPILOTMEGA
            ) {
                // A fixed wing with QuadPlane support enabled counts as VTOL
                if (paramCache["Q_ENABLE"]?.value != 0f)
                    vehicleType = VehicleType.VTOL
            }
            return vehicleType
        }

    @JvmField
    val pending: LinkedHashMap<String, CompletableDeferred<ParamValue>> = LinkedHashMap()

    suspend fun setFrameType(type: FrameType): Boolean {
        val path = resolveParamName(ParamName.FRAME_TYPE) ?: return false
        val param = writeParam(path, type.value)
        return param?.value == type.value.toFloat()
    }

    /**
     * The cached value is used first, and the vehicle is only asked when the name is not cached.
     * The result is null when no name resolves.
     */
    suspend fun getMotorPwmMin() = resolveParamName(ParamName.MOT_PWM_MIN)?.let { name ->
        paramCache[name]?.value?.toInt() ?: sendParamRequest(name).value.toInt()
    }

    suspend fun getMotorPwmMax() = resolveParamName(ParamName.MOT_PWM_MAX)?.let { name ->
        paramCache[name]?.value?.toInt() ?: sendParamRequest(name).value.toInt()
    }

    suspend fun setServoMin(channel: Int, value: Int): Boolean {
        // The channel number replaces the placeholder in the resolved name; with no resolved name
        // the call returns false.
        val channel = resolveParamName(ParamName.SERVO_MIN)?.replace(
            oldValue = "{{CHANNEL}}",
            newValue = "$channel"
        ) ?: return false

        val param = writeParam(channel, value)
        return param?.value == value.toFloat()
    }

    suspend fun setServoMax(channel: Int, value: Int): Boolean {
        val channel = resolveParamName(ParamName.SERVO_MAX)?.replace(
            oldValue = "{{CHANNEL}}",
            newValue = "$channel"
        ) ?: return false

        val param = writeParam(channel, value)
        return param?.value == value.toFloat()
    }

    suspend fun setServoTrim(channel: Int, value: Int): Boolean {
        val channel = resolveParamName(ParamName.SERVO_TRIM)?.replace(
            oldValue = "{{CHANNEL}}",
            newValue = "$channel"
        ) ?: return false

        val param = writeParam(channel, value)
        return param?.value == value.toFloat()
    }

    suspend fun setServoReversed(channel: Int, value: Boolean): Boolean {
        val channel = resolveParamName(ParamName.SERVO_REVERSED)?.replace(
            oldValue = "{{CHANNEL}}",
            newValue = "$channel"
        ) ?: return false

        val param = writeParam(channel, if (value) 1f else 0f)
        return param?.value == if (value) 1f else 0f
    }

    /**
     * Returns null rather than false when no name resolves.
     */
    suspend fun setLandSpeed(ms: Float) = resolveParamName(ParamName.MPC_LAND_SPEED)?.let { name ->
        writeParam(name, ms)?.value == ms
    }

    suspend fun getAirspeedMin() = resolveParamName(ParamName.AIRSPEED_MIN)?.let { name ->
        paramCache[name]?.value?.toInt() ?: sendParamRequest(name).value.toInt()
    }

    suspend fun getAirspeedMax() = resolveParamName(ParamName.AIRSPEED_MAX)?.let { name ->
        paramCache[name]?.value?.toInt() ?: sendParamRequest(name).value.toInt()
    }

    suspend fun setLoiterBrakeAccel(ms: Int): Boolean = resolveParamName(ParamName.LOIT_BRK_ACCEL)?.let { name ->
        writeParam(name, ms)?.value == ms.toFloat()
    } ?: false

    suspend fun setLoiterAccelMax(ms: Int): Boolean {
        val value = if (vehicleConfig.vehicle.protocolType == AutopilotType.PX4) {
            // PX4 takes this value scaled down by 100
            ms / 100
        } else {
            ms
        }

        return resolveParamName(ParamName.LOIT_ACC_MAX)?.let { name ->
            writeParam(name, value)?.value == ms.toFloat()
        } ?: return false
    }

    suspend fun setLoiterSpeed(cms: Float): Boolean = resolveParamName(ParamName.LOIT_SPEED)?.let { name ->
        writeParam(name, cms)?.value == cms
    } ?: false

    /**
     * On PX4 the write is handed to setParameter. Otherwise the parameter must already be in
     * paramCache, since its cached type is sent with the value; an uncached name returns null and
     * a value that does not fit that type throws.
     */
    suspend fun writeParam(name: String, number: Number): ParamValue? {
        if (vehicleConfig.vehicle.protocolType == AutopilotType.PX4)
            return setParameter(name=name, number=number)

        val parameter = paramCache[name] ?: return null

        if (!fitsParamType(number, parameter.type))
            throw IllegalArgumentException("Value and type do not match")

        val deferred = CompletableDeferred<ParamValue>()
        // The deferred is registered before the message is sent so a reply that arrives at once
        // still finds it. A second write to the same name replaces the earlier entry.
        pending[name] = deferred

        ParamSetFloatBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = 1
            paramId = name
            paramValue = number.toFloat()
            paramType = parameter.type
        }.build()
            .also { sender.sendIfVehicleIdle(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), it) }

        // Suspends until the pending entry for this name is completed, and returns that value so
        // callers can compare it with what they sent.
        return deferred.await()
    }

}
