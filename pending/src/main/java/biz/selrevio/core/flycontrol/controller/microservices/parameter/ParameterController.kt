package biz.selrevio.core.flycontrol.controller.microservices.parameter

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import com.divpundir.mavlink.api.MavEnumValue
import d6.AutopilotType
import d6.MavComponent
import d6.VehicleType
import e6.FirmwareVersion
import f3.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.log.Log2
import q3.VehicleState
import r7.getSendSystemId
import r7.parseFirmwareVersion
import messages.CompassCalFitType
import messages.FlightModeChannel
import messages.VehicleInfo
import x5.MavParamType
import x5.ParamSetHeader
import x5.ParamSetMessage
import x5.ParamValue

class ParameterController(sender: FlyControlClientBase?, heartBeatController: VehicleState) {

    var sender: FlyControlClientBase? = sender
    val vehicleConfig: VehicleState = heartBeatController
    val defaultValues by lazy { LinkedHashMap<String, Float>() }
    val paramCache = LinkedHashMap<String, ParamValue>()
    val pendingIndexes = ArrayList<Int>()
    val paramsByIndex = LinkedHashMap<Int, ParamValue>()
    val paramList = MutableStateFlow<List<ParamValue>>(emptyList())
    var state = ComponentHolder.IDLE
    val maxRetryCount = 5
    val mutex = Mutex()

    var firmwareVersion: FirmwareVersion? = null
    var autopilot: AutopilotType? = null
    var lastUpdateTime: Long = 0L
    var lastParamIndex: Short = 0
    var requestStartTime: Long = 0L
    var progress: Float = 0f
    var paramCount: Int = 0
    var job: Job? = null

    companion object {
        @JvmStatic
        suspend fun requestParameters(shorts: List<Int>, controller: ParameterController) {
            controller.state = ComponentHolder.REQUESTING

            // Cancel the previous watchdog first, so that only one watchdog ever runs while
            // requests are being sent.
            controller.job?.cancel()

            delay(100)

            // Time budget for the whole request: 10 ms per parameter
            val timeOutCount = shorts.size * 10L
            // The watchdog runs in its own IO scope, not the caller's. Cancelling the caller
            // leaves it running until the next request replaces it.
            controller.job = CoroutineScope(Dispatchers.IO).launch(
                block = StallWatchdog(timeOutCount, controller)
            )

            shorts.forEach { index ->
                val param = index.toShort()
                Log2.debug(
                    "requestSingleParameterById " + param,
                    "ParameterController"
                )

                val header = ParamSetHeader()
                header.targetSystem = getSendSystemId()
                header.targetComponent = 1u
                val paramSetMessage = ParamSetMessage(
                    header.targetSystem,
                    header.targetComponent,
                    "",
                    param
                )

                // Throws if sender is null. Any indexes after the failing one are never sent.
                controller.sender!!.sendMessage(
                    MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(),
                    paramSetMessage
                )
                // Sends are spaced 50 ms apart, so 40 indexes take at least 2000 ms to send.
                delay(50)
            }
        }

        // Whether the number can be stored in a parameter of the given type
        @JvmStatic
        fun fitsParamType(number: Number, mavParamType: MavEnumValue<MavParamType>): Boolean {
            return when (mavParamType.value) {
                // An unsigned value must be whole and non-negative. 3.5 fails because 3 != 3.5,
                // and -1 fails on the sign check.
                MavParamType.UINT8.value, MavParamType.UINT16.value, MavParamType.UINT32.value, MavParamType.UINT64.value -> {
                    val intVal: Int
                    val floatVal: Float
                    try {
                        // toInt saturates, so anything above Int.MAX_VALUE (e.g. 5e9) fails the
                        // equality check even for UINT32 and UINT64.
                        intVal = number.toInt()
                        floatVal = number.toFloat()
                    } catch (e: Exception) {
                        return false
                    }
                    intVal.toFloat() == floatVal && number.toDouble() >= 0
                }
                MavParamType.INT8.value, MavParamType.INT16.value, MavParamType.INT32.value, MavParamType.INT64.value -> try {
                    number.toInt().toFloat() == number.toFloat()
                } catch (e: Exception) {
                    false
                }
                else -> true
            }
        }
    }

    suspend fun getFlightMode(index: Int): FlightMode? {
        val name = resolveParamName(ParamName.FLIGHT_MODE) ?: return null
        val fullName = name + index

        val cached = paramCache[fullName]
        // The cached value wins. The vehicle is asked only on a cache miss.
        val cur = cached?.value?.toInt() ?: sendParamRequest(fullName).value.toInt()

        return FlightMode.fromValue(cur, vehicleConfig.heartbeat.autopilot, vehicleConfig.heartbeat.vehicleType)
    }

    suspend fun getCompassCalFit(fit: CompassCalFitType): Boolean? {
        val name = resolveParamName(ParamName.COMPASS_CAL_FIT) ?: return null
        val v = fit.value

        // Writes the fit value and returns true only when the echoed value equals it exactly.
        // Returns null when no parameter name resolves.
        return writeParam(name, v.toInt())?.value == v.toFloat()
    }

    suspend fun setRtlAltitude(altitudeValue: Float): Boolean {
        var altitude = altitudeValue
        // PX4 and fixed-wing vehicles get the value scaled down by 100, e.g. 3000 becomes 30.
        if (vehicleConfig.heartbeat.autopilot == AutopilotType.PX4 ||
            vehicleConfig.heartbeat.vehicleType == VehicleType.FIXED_WING) {
            altitude = altitudeValue / 100
        }

        val name = resolveParamName(ParamName.RTL_ALT) ?: return false

        return writeParam(name, altitude)?.value == altitude
    }

    suspend fun getFlightModeChannel(): FlightModeChannel? {
        // Never returns null: an unresolved name or an unknown channel value both yield Disabled.
        val paramName = resolveParamName(ParamName.FLIGHT_MODE_CHANNEL) ?: return FlightModeChannel.Disabled

        val value = paramCache[paramName]?.value ?: sendParamRequest(paramName).value

        val flightModeChannel = FlightModeChannel.fromValue(value.toInt())
        if (flightModeChannel == null) {
            return FlightModeChannel.Disabled
        }

        return flightModeChannel
    }

    suspend fun setCompassUse(compassIndex: Int, enabled: Boolean): Boolean {

        val cur = vehicleConfig.heartbeat.autopilot
        // Only ArduPilot maps compass indexes 1 to 3 to a name. Any other autopilot or index
        // returns false without writing.
        val name = if (cur == AutopilotType.ARDUPILOTMEGA) {
            when (compassIndex) {
                1 -> "COMPASS_USE"
                2 -> "COMPASS_USE2"
                3 -> "COMPASS_USE3"
                else -> null
            }
        } else null

        name?.let {
            val f = if (enabled) 1.0F else 0.0f
            return writeParam(name, f)?.value == f
        } ?: return false
    }

    suspend fun setRtlSpeed(speed: Float): Boolean {
        var f = speed
        // Only PX4 scales here, unlike the RTL altitude, e.g. 500 becomes 5.
        if (vehicleConfig.heartbeat.autopilot == AutopilotType.PX4) {
            f = speed / 100
        }

        val name = resolveParamName(ParamName.RTL_SPEED) ?: return false

        return writeParam(name, f)?.value == f
    }

    /**
     * Every string field starts empty, so none is null. The name joins autopilot and frame, e.g.
     * "ArduCopter" or "PX4Plane". An unlisted vehicle type gives just "Ardu".
     */
    fun getVehicleInfo(): VehicleInfo {
        val info = VehicleInfo()
        info.firmwareName = ""
        info.firmwareVersion = ""
        info.versionType = ""
        info.customVersion = ""
        info.osVersion = ""

        val sb = StringBuilder("")
        val b1 = vehicleConfig.heartbeat.autopilot
        val a1 = vehicleConfig.heartbeat.vehicleType
        when (b1) {
            AutopilotType.ARDUPILOTMEGA -> sb.append("Ardu")
            AutopilotType.PX4 -> sb.append("PX4")
            else -> sb.append("Other")
        }

        when (a1) {
            VehicleType.QUADROTOR,
            VehicleType.HEXAROTOR,
            VehicleType.TRICOPTER,
            VehicleType.OCTOROTOR -> sb.append("Copter")
            VehicleType.FIXED_WING,
            VehicleType.VTOL_TAILSITTER_DUOROTOR,
            VehicleType.VTOL_TAILSITTER_QUADROTOR,
            VehicleType.VTOL_TILTROTOR,
            VehicleType.VTOL_FIXEDROTOR,
            VehicleType.VTOL_TAILSITTER,
            VehicleType.VTOL_TILTWING -> sb.append("Plane")

            VehicleType.GROUND_ROVER -> sb.append("Rover")
            // Helicopters are reported under the same "Copter" name as multirotors.
            VehicleType.HELICOPTER -> sb.append("Copter")
            else -> sb.append("")
        }

        info.firmwareName = sb.toString()
        val cur = firmwareVersion
        // Version fields stay empty until firmwareVersion has been set.
        if (cur != null) {
            val versionInfo = parseFirmwareVersion(cur)
            info.firmwareVersion = "V" + versionInfo.versionNumber
            info.versionType = versionInfo.versionType
            info.customVersion = versionInfo.customVersion
            info.osVersion = versionInfo.osVersion
        }

        return info
    }
}
