/*
 * Reads and writes flight-controller parameters over MAVLink for ArduPilot and PX4 vehicles, using
 * a cache of known values (paramCache) and a map of replies still awaited (pending). A generic
 * ParamKey is first turned into the parameter name for the connected autopilot and frame by
 * resolveParamName. A getter then looks that name up in paramCache and, on a miss, sends
 * PARAM_REQUEST_READ through sendParamRequest and suspends until the entry in pending is
 * completed. Setters hand a value to writeParam (or setParameter on PX4), which checks it against
 * the cached type, sends PARAM_SET and awaits the echoed PARAM_VALUE; most setters then report
 * whether the echo equals what was sent. Many methods scale by 100 for PX4 and some ArduPilot
 * frames, and reset and requestParameters start bulk downloads by list or by index.
 */
package biz.selrevio.core.flycontrol.controller.microservices.parameter

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass2
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameLookup
import biz.selrevio.core.flycontrol.controller.microservices.frame.Px4FrameClass
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode
import com.divpundir.mavlink.definitions.ardupilotmega.RoverMode
import com.divpundir.mavlink.definitions.common.MavParamType
import com.divpundir.mavlink.definitions.common.ParamRequestList
import com.divpundir.mavlink.definitions.common.ParamRequestRead
import com.divpundir.mavlink.definitions.common.ParamSet
import com.divpundir.mavlink.definitions.common.ParamValue
import com.divpundir.mavlink.definitions.minimal.MavAutopilot as AutopilotType
import com.divpundir.mavlink.definitions.minimal.MavComponent
import com.divpundir.mavlink.definitions.minimal.MavType
import com.divpundir.mavlink.definitions.minimal.MavType as VehicleType
import com.divpundir.mavlink.definitions.common.AutopilotVersion as FirmwareVersion
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import messages.BaudRateKind
import messages.CalibrationMode
import messages.CompassCalFitType
import messages.EscItem
import messages.FixedWingFunction
import messages.FlightModeChannel
import messages.GpsMode
import messages.RcInOption
import messages.MultiRotorFunction
import messages.ProtocolKind
import px4.Px4FlightMode
import messages.RcChannelValue
import messages.RcFunction
import messages.RoverFunction
import messages.ServoFunction
import messages.UavCanNodeType
import vehicle.VehicleInfo
import vehicle.VehicleState
import r7.parseFirmwareVersion
import messages.MavTypeMapper
import types.ModeAfterDelay
import vehicle.targetSystemId
import kotlin.math.roundToInt

/**
 * Takes the link that carries outgoing messages and the VehicleState whose vehicleInfo gives the
 * autopilot and frame type. Most methods branch on those two values, so they must be known before
 * names resolve or units are scaled; until then most keys resolve to null and the calls return
 * their fallback.
 */
class ParameterController(sender: FlyControlClientBase?, heartBeatController: VehicleState) {

    /**
     * Link for all outgoing MAVLink messages. Each send path dereferences it with !!, so any
     * request or write made while it is null throws a NullPointerException before the message goes
     * out. In writeParam and setParameter the pending entry has already been registered at that
     * point.
     */
    var sender: FlyControlClientBase? = sender
    /**
     * Source of vehicleInfo.autopilotType and vehicleType. It is read afresh on every call, so
     * after a change of vehicle the next call to resolveParamName or to any scaling branch sees
     * the new values.
     */
    val vehicleConfig: VehicleState = heartBeatController
    val defaultValues by lazy { LinkedHashMap<String, Float>() }
    // 参数缓存 (参数名 -> 参数值)
    val paramCache = LinkedHashMap<String, ParamValue>()
    val pendingIndexes = ArrayList<Int>()
    val paramsByIndex = LinkedHashMap<Int, ParamValue>()
    /**
     * State flow of the downloaded parameter list; reset() empties it together with paramCache.
     */
    val paramList = MutableStateFlow<List<ParamValue>>(emptyList())
    /**
     * Download state from ComponentHolder; both requestParameters and reset set it to REQUESTING
     * before they send anything.
     */
    var state = ComponentHolder.IDLE
    val maxRetryCount = 5
    val mutex = Mutex()

    /**
     * AUTOPILOT_VERSION data that getVehicleInfo reads; while it is null the version fields of the
     * returned VehicleInfo stay empty strings.
     */
    var firmwareVersion: FirmwareVersion? = null
    var autopilot: AutopilotType? = null
    /**
     * Set to the current time by reset() when a full list request starts.
     */
    var lastUpdateTime: Long = 0L
    var lastParamIndex: Short = 0
    var requestStartTime: Long = 0L
    var progress: Float = 0f
    var paramCount: Int = 0
    /**
     * Handle of the StallWatchdog coroutine. requestParameters cancels the previous handle before
     * assigning a new one; reset() assigns a new one.
     */
    var job: Job? = null

    /**
     * Secondary constructor: the client supplies both the sending link and, through its own
     * vehicleInfo, the VehicleState.
     */
    constructor(client: FlyControlClientBase) : this(client, client.vehicleInfo)

    // 参数请求计数
    private val paramRequestCount: MutableMap<String, Int> = mutableMapOf()

    /**
     * Vehicle family used by the frame, servo-function and loiter-speed lookups. Unlike
     * vehicleConfig.vehicleInfo.vehicleType it is a messages.VehicleType, and it is derived again
     * on every read, so it changes as soon as Q_ENABLE enters the cache.
     */
    val vehicleType: messages.VehicleType
        get() {
            val vehicle = vehicleConfig.vehicleInfo
            var vehicleType = MavTypeMapper.toVehicleType(vehicle.vehicleType)
            // Only an ArduPilot fixed wing can become VTOL, and the check reads paramCache only,
            // never the vehicle. A cached Q_ENABLE of exactly 0 keeps FixedWing and any other
            // cached value gives VTOL. When Q_ENABLE is not cached the comparison null != 0f is
            // true, so VTOL is returned then as well.
            if (vehicleType == messages.VehicleType.FixedWing
                && vehicle.autopilotType == AutopilotType.ARDUPILOTMEGA
            ) {
                // A fixed wing with QuadPlane support enabled counts as VTOL
                if (paramCache["Q_ENABLE"]?.paramValue != 0f)
                    vehicleType = messages.VehicleType.VTOL
            }
            return vehicleType
        }

    /**
     * Replies being awaited, keyed by parameter name. sendParamRequest reuses an entry that is
     * still active; writeParam and setParameter put a new one under the name, replacing whatever
     * was there. The awaiting calls return only when their entry is completed, because no timeout
     * is applied here.
     */
    @JvmField
    val pending: LinkedHashMap<String, CompletableDeferred<ParamValue>> = LinkedHashMap()

    /**
     * Its flightSwVersion decides in resolveParamName between two names for the fixed-wing cruise
     * speed and for the GPS type keys. When it is null, the ArduPilot GPS keys resolve to null.
     */
    var commandSender: FirmwareVersion? = null

    /** Parameter values already read, by parameter name. */
    private val v1ParamCache: LinkedHashMap<String, ParamValue> get() = paramCache

    val _paramListFlow = flowOf<List<ParamValue>>()

    var retryCount: Int = 0

    var counter: Int = 0

    companion object {
        /**
         * Sends one PARAM_REQUEST_READ per given index and does not wait for replies. For 20
         * indexes the watchdog receives 200, and the send loop takes at least 20 × 50 ms = 1 s
         * after the initial 100 ms pause. Indexes are cast to Short, so values above 32767 wrap to
         * negative numbers.
         */
        @JvmStatic
        suspend fun requestParameters(shorts: List<Int>, controller: ParameterController) {
            controller.state = ComponentHolder.REQUESTING

            // Any earlier job is cancelled before a new one is assigned, so at most one job
            // started here is live at a time. The 100 ms pause comes between the cancel and the
            // new launch.
            controller.job?.cancel()

            delay(100)

            // Time budget for the whole request: 10 ms per parameter
            val timeOutCount = shorts.size * 10L
            // The job runs in its own CoroutineScope on Dispatchers.IO, so it is not tied to the
            // caller's scope and keeps running if the caller is cancelled; only a later cancel
            // through controller.job stops it early.
            controller.job = CoroutineScope(Dispatchers.IO).launch(
                block = StallWatchdog(timeOutCount, controller)
            )

            shorts.forEach { index ->
                val param = index.toShort()
                Log2.debug(
                    "requestSingleParameterById " + param,
                    "ParameterController"
                )

                // The builder is used only to hold the target system and component; the message
                // itself is built with the constructor below.
                val header = ParamRequestRead.Builder()
                header.targetSystem = targetSystemId()
                header.targetComponent = 1u
                // The name is left empty and the index is set. Under MAVLink rules the autopilot
                // then looks the parameter up by index, which holds for any index from 0 upward,
                // because -1 would mean lookup by name.
                val paramSetMessage = ParamRequestRead(
                    header.targetSystem,
                    header.targetComponent,
                    "",
                    param
                )

                // Fire-and-forget: nothing is registered in pending for these requests, so no
                // caller waits on the answers here.
                controller.sender!!.sendMessage(
                    MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(),
                    paramSetMessage
                )
                // Paces requests 50 ms apart, so a batch of n indexes takes about n × 50 ms to
                // send.
                delay(50)
            }
        }

        // Whether the number can be stored in a parameter of the given type
        @JvmStatic
        fun fitsParamType(number: Number, mavParamType: MavEnumValue<MavParamType>): Boolean {
            // Checks whole-number value and sign only, not the width of the type. For example, 3.5
            // with UINT8 gives 3 ≠ 3.5, so false; -1 with UINT16 is whole but negative, so false;
            // 300 with UINT8 passes; -7 with INT32 passes. REAL32 and any other type go to the
            // else branch and always pass.
            return when (mavParamType.value) {
                MavParamType.UINT8.value, MavParamType.UINT16.value, MavParamType.UINT32.value, MavParamType.UINT64.value -> {
                    val intVal: Int
                    val floatVal: Float
                    // toInt and toFloat do not throw for the standard Number types, so the catch
                    // matters only for a Number subclass that throws from them.
                    try {
                        intVal = number.toInt()
                        floatVal = number.toFloat()
                    } catch (e: Exception) {
                        return false
                    }
                    // Whole-number test through Float: 2.0 gives 2.0 == 2.0. A Long beyond Int
                    // range is truncated by toInt and then differs from its float value, e.g.
                    // 3_000_000_000 becomes a negative Int, so it fails.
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

    /**
     * Reads the mode stored in slot index; the name is the resolved prefix with the index
     * appended, e.g. prefix N and index 3 read N3. Returns null when no prefix resolves or
     * FlightMode.fromValue finds no match for the current autopilot and frame.
     */
    suspend fun getFlightMode(index: Int): FlightMode? {
        val name = resolveParamName(ParamKey.FLIGHT_MODE) ?: return null
        val fullName = name + index

        val cached = paramCache[fullName]
        // A cache hit avoids a round trip. On a miss the call suspends until the reply completes
        // the pending entry, then truncates the float to Int.
        val cur = cached?.paramValue?.toInt() ?: sendParamRequest(fullName).paramValue.toInt()

        return FlightMode.fromValue(cur, vehicleConfig.vehicleInfo.autopilotType, vehicleConfig.vehicleInfo.vehicleType)
    }

    /**
     * Writes fit.value to the resolved parameter and returns whether the echo equals it. Returns
     * null only when COMPASS_CAL_FIT does not resolve, which happens on every non-ArduPilot
     * autopilot.
     */
    suspend fun getCompassCalFit(fit: CompassCalFitType): Boolean? {
        val name = resolveParamName(ParamKey.COMPASS_CAL_FIT) ?: return null
        val v = fit.value

        return writeParam(name, v.toInt())?.paramValue == v.toFloat()
    }

    /**
     * Divides by 100 for PX4 or any fixed wing, so 1500 is written as 15. readRtlAltitude
     * multiplies by 100 in effectively the same cases, since RTL_ALT resolves only for ArduPilot
     * and PX4.
     */
    suspend fun setRtlAltitude(altitudeValue: Float): Boolean {
        var altitude = altitudeValue
        if (vehicleConfig.vehicleInfo.autopilotType == AutopilotType.PX4 ||
            vehicleConfig.vehicleInfo.vehicleType == VehicleType.FIXED_WING) {
            altitude = altitudeValue / 100
        }

        val name = resolveParamName(ParamKey.RTL_ALT) ?: return false

        // Exact float comparison: the echo must equal the value actually sent, e.g. 15.0f after
        // dividing 1500.
        return writeParam(name, altitude)?.paramValue == altitude
    }

    /**
     * Never returns null. A name that does not resolve, or a number FlightModeChannel.fromValue
     * does not know, both give Disabled.
     */
    suspend fun getFlightModeChannel(): FlightModeChannel? {
        val paramName = resolveParamName(ParamKey.FLIGHT_MODE_CHANNEL) ?: return FlightModeChannel.Disabled

        val value = paramCache[paramName]?.paramValue ?: sendParamRequest(paramName).paramValue

        val flightModeChannel = FlightModeChannel.fromValue(value.toInt())
        if (flightModeChannel == null) {
            return FlightModeChannel.Disabled
        }

        return flightModeChannel
    }

    /**
     * Only ArduPilot and compass indexes 1 to 3 have a name; every other case returns false
     * without sending. Enabled writes 1.0, disabled writes 0.0, and the echo must match.
     */
    suspend fun setCompassUse(compassIndex: Int, enabled: Boolean): Boolean {

        val cur = vehicleConfig.vehicleInfo.autopilotType
        val name = if (cur == AutopilotType.ARDUPILOTMEGA) {
            when (compassIndex) {
                1 -> "COMPASS_USE"
                2 -> "COMPASS_USE2"
                3 -> "COMPASS_USE3"
                else -> null
            }
        } else null

        // The let block always returns from the method, so the elvis branch is reached only when
        // name is null.
        name?.let {
            val f = if (enabled) 1.0F else 0.0f
            return writeParam(name, f)?.paramValue == f
        } ?: return false
    }

    /**
     * Divides by 100 for PX4, e.g. 500 becomes 5.0; other autopilots send the value unchanged.
     */
    suspend fun setRtlSpeed(speed: Float): Boolean {
        var f = speed
        if (vehicleConfig.vehicleInfo.autopilotType == AutopilotType.PX4) {
            f = speed / 100
        }

        // RTL_SPEED resolves only for ArduPilot multirotors (including helicopter); every other
        // case returns false without sending.
        val name = resolveParamName(ParamKey.RTL_SPEED) ?: return false

        return writeParam(name, f)?.paramValue == f
    }

    /**
     * Builds a display name from two parts: the autopilot prefix Ardu, PX4 or Other, then Copter,
     * Plane or Rover by frame. ArduPilot with a quadrotor gives ArduCopter and PX4 with a
     * tiltrotor gives PX4Plane. A frame outside the lists leaves only the prefix, e.g. Other. No
     * parameter is read here.
     */
    fun getVehicleInfo(): VehicleInfo {
        val info = VehicleInfo()
        // Every text field starts empty, so the fields are empty strings when firmwareVersion is
        // null.
        info.firmwareName = ""
        info.firmwareVersion = ""
        info.versionType = ""
        info.customVersion = ""
        info.osVersion = ""

        val sb = StringBuilder("")
        val b1 = vehicleConfig.vehicleInfo.autopilotType
        val a1 = vehicleConfig.vehicleInfo.vehicleType
        when (b1) {
            AutopilotType.ARDUPILOTMEGA -> sb.append("Ardu")
            AutopilotType.PX4 -> sb.append("PX4")
            else -> sb.append("Other")
        }

        // Helicopter joins the Copter group and every VTOL frame joins Plane; only GROUND_ROVER
        // gives Rover.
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
            VehicleType.HELICOPTER -> sb.append("Copter")
            else -> sb.append("")
        }

        info.firmwareName = sb.toString()
        // The version fields come only from the stored AUTOPILOT_VERSION; the version number gets
        // a V prefix.
        val cur = firmwareVersion
        if (cur != null) {
            val versionInfo = parseFirmwareVersion(cur)
            info.firmwareVersion = "V" + versionInfo.versionNumber
            info.versionType = versionInfo.versionType
            info.customVersion = versionInfo.customVersion
            info.osVersion = versionInfo.osVersion
        }

        return info
    }

    /**
     * ArduPilot / PX4 参数
     */
    /** 获取 MPC_LAND_SPEED */
    suspend fun getMpcLandSpeed(): Float? {
        // Cache-first read: a cached entry is used as is, otherwise the value is requested and the
        // call suspends until the reply arrives. MPC_LAND_SPEED resolves only on PX4, for
        // multirotors, FIXED_WING and VTOL_FIXEDROTOR; every other case returns null.
        val name = resolveParamName(ParamKey.MPC_LAND_SPEED) ?: return null
        return (paramCache[name] ?: sendParamRequest(name)).paramValue
    }

    /** 写入 ATC_RAT_RLL_P 并校验 */
    suspend fun checkAtcRatRllP(value: Float): Boolean {
        // Returns false in two cases: no name resolves, or writeParam returns null, which happens
        // when the name is not in paramCache on any autopilot.
        val name = resolveParamName(ParamKey.ATC_RAT_RLL_P) ?: return false
        val result = writeParam(name, value) ?: return false
        return result.paramValue == value
    }

    /** FENCE_ENABLE 启用/禁用 */
    suspend fun checkFenceEnable(enable: Boolean): Boolean {
        // Sends 1 or 0 as an Int, which passes the type check for integer parameter types; the
        // echo is compared with 1f or 0f.
        val name = resolveParamName(ParamKey.FENCE_ENABLE) ?: return false
        val result = writeParam(name, if (enable) 1 else 0) ?: return false
        return result.paramValue == if (enable) 1f else 0f
    }

    /** FENCE_TYPE */
    suspend fun checkFenceType(value: Int): Boolean {
        // The echo must equal the sent number as a float, e.g. 3 compares with 3.0f.
        val name = resolveParamName(ParamKey.FENCE_TYPE) ?: return false
        val result = writeParam(name, value) ?: return false
        return result.paramValue == value.toFloat()
    }

    /** FENCE_ALT_MAX */
    suspend fun checkFenceAltMax(value: Int): Boolean {
        // Same write-and-compare as checkFenceType; FENCE_ALT_MAX has no ArduPilot rover name, so
        // rovers return false.
        val name = resolveParamName(ParamKey.FENCE_ALT_MAX) ?: return false
        val result = writeParam(name, value) ?: return false
        return result.paramValue == value.toFloat()
    }

    /** SERIAL{{CHANNEL}}_PROTOCOL */
    suspend fun checkSerialProtocolChannel(channel: Int, protocolValue: ProtocolKind): Boolean {
        // The resolved name is a template, and every {{CHANNEL}} in it is replaced with the
        // channel number, e.g. channel 2 gives the name for port 2. A template without the marker
        // is written unchanged.
        val template = resolveParamName(ParamKey.SERIAL_PROTOCOL) ?: return false
        val name = template.replace("{{CHANNEL}}", channel.toString())
        val result = writeParam(name, protocolValue.value) ?: return false
        return result.paramValue == protocolValue.value.toFloat()
    }

    /** ATC_RAT_RLL_I */
    suspend fun checkAtcRatRllI(value: Float): Boolean {
        val name = resolveParamName(ParamKey.ATC_RAT_RLL_I) ?: return false
        val result = writeParam(name, value) ?: return false
        return result.paramValue == value
    }

    /** 获取 LOG_FILE_MB_FREE（MB）*/
    suspend fun getLogFileMbFree(): Float? {
        // Same cache-first read. The key resolves only on ArduPilot, for multirotors, FIXED_WING,
        // VTOL_FIXEDROTOR and ground rover.
        val name = resolveParamName(ParamKey.LOG_FILE_MB_FREE) ?: return null
        return (paramCache[name] ?: sendParamRequest(name)).paramValue
    }

    /** 获取 gimbal_sync */
    suspend fun getGimbalSync(): ParamValue {
        // gimbal_sync 不是双模参数，名字就是本身
        return (paramCache["gimbal_sync"] ?: sendParamRequest("gimbal_sync"))
    }

    /** 获取 LOIT_ACC_MAX（PX4 × 100）*/
    suspend fun getLoitAccMax(): Int? {
        // Reverses the division by 100 that setLoiterAccelMax applies on PX4: a stored 3.0 is
        // returned as 300. The float is truncated to Int before scaling, so 2.5 on PX4 gives 200,
        // not 250.
        val name = resolveParamName(ParamKey.LOIT_ACC_MAX) ?: return null
        val value = (paramCache[name] ?: sendParamRequest(name)).paramValue.toInt()
        return if (vehicleConfig.vehicleInfo.autopilotType == AutopilotType.PX4) value * 100 else value
    }


    /** 写入与期望值不一致的参数，返回是否需要重启 */
    suspend fun checkAllParamsNeedReboot(): Boolean {
        // Each FlyControlParam entry is requested from the vehicle one after another and compared
        // as an Int. A differing value is written, and if that entry is flagged needReboot the
        // result becomes true; the write's echo is not checked. For example, an entry expecting 1
        // that reads 0 is written with 1 and, if flagged, makes the method return true.
        var needReboot = false
        FlyControlParam.entries.forEach { param ->
            val paramId = param.paramId
            // Always a fresh request, never the cache, so every entry costs one round trip even
            // right after a full download.
            val value = sendParamRequest(paramId)
            if (value.paramValue.toInt() != param.value) {
                // writeParam throws IllegalArgumentException when the expected value does not fit
                // the cached type, and that exception leaves this method with the remaining
                // entries unchecked.
                writeParam(param.paramId, param.value)
                if (param.needReboot) needReboot = true
            }
        }
        return needReboot
    }

    /**
     * Translates a generic FlightMode into the autopilot's own mode number and writes it to slot
     * channel, e.g. resolved name N and channel 2 give N2. Returns null when no name resolves or
     * the mode has no number for this autopilot and frame; otherwise returns true or false after
     * the write.
     */
    suspend fun writeFlightMode(channel: Int, flightMode: FlightMode): Boolean? {
        val targetName = resolveParamName(ParamKey.FLIGHT_MODE) ?: return null
        val mavInfo = vehicleConfig.vehicleInfo
        val vehicleType = mavInfo.vehicleType
        val autopilotType = mavInfo.autopilotType
        val paramName = "$targetName$channel"
        // Mode number of the requested mode for this autopilot and vehicle type
        var flightModeValue: Int? = null
        // ArduPilot numbers depend on the frame family: copters use CopterMode, fixed wing and all
        // VTOL frames use PlaneMode, and rovers use RoverMode. Any other frame leaves the value
        // null, so the method returns null.
        when (autopilotType) {
            AutopilotType.ARDUPILOTMEGA -> {
                when (vehicleType) {
                    MavType.QUADROTOR,
                    MavType.HELICOPTER,
                    MavType.TRICOPTER,
                    MavType.HEXAROTOR,
                    MavType.OCTOROTOR -> {
                        // Generic modes with no copter entry, such as MANUAL or QHOVER, fall to
                        // null and nothing is written.
                        flightModeValue = when (flightMode) {
                            FlightMode.STABILIZE -> CopterMode.STABILIZE
                            FlightMode.ACRO -> CopterMode.ACRO
                            FlightMode.ALT_HOLD -> CopterMode.ALT_HOLD
                            FlightMode.AUTO -> CopterMode.AUTO
                            FlightMode.GUIDED -> CopterMode.GUIDED
                            FlightMode.LOITER -> CopterMode.LOITER
                            FlightMode.RTL -> CopterMode.RTL
                            FlightMode.CIRCLE -> CopterMode.CIRCLE
                            FlightMode.LAND -> CopterMode.LAND
                            FlightMode.DRIFT -> CopterMode.DRIFT
                            FlightMode.SPORT -> CopterMode.SPORT
                            FlightMode.FLIP -> CopterMode.FLIP
                            FlightMode.AUTOTUNE -> CopterMode.AUTOTUNE
                            FlightMode.POSHOLD -> CopterMode.POSHOLD
                            FlightMode.BRAKE -> CopterMode.BRAKE
                            FlightMode.THROW -> CopterMode.THROW
                            FlightMode.AVOID_ADSB -> CopterMode.AVOID_ADSB
                            FlightMode.GUIDED_NOGPS -> CopterMode.GUIDED_NOGPS
                            FlightMode.SMART_RTL -> CopterMode.SMART_RTL
                            FlightMode.FLOWHOLD -> CopterMode.FLOWHOLD
                            FlightMode.FOLLOW -> CopterMode.FOLLOW
                            FlightMode.ZIGZAG -> CopterMode.ZIGZAG
                            FlightMode.SYSTEMID -> CopterMode.SYSTEMID
                            FlightMode.AUTOROTATE -> CopterMode.AUTOROTATE
                            FlightMode.AUTO_RTL -> CopterMode.AUTO_RTL
                            FlightMode.TURTLE -> CopterMode.TURTLE
                            else -> null
                        }?.value?.toInt()
                    }

                    MavType.FIXED_WING,
                    MavType.VTOL_TAILSITTER_DUOROTOR,
                    MavType.VTOL_TAILSITTER_QUADROTOR,
                    MavType.VTOL_TILTROTOR,
                    MavType.VTOL_FIXEDROTOR,
                    MavType.VTOL_TAILSITTER,
                    MavType.VTOL_TILTWING -> {
                        flightModeValue = when (flightMode) {
                            FlightMode.STABILIZE -> PlaneMode.STABILIZE
                            FlightMode.ACRO -> PlaneMode.ACRO
                            FlightMode.MANUAL -> PlaneMode.MANUAL
                            FlightMode.TRAINING -> PlaneMode.TRAINING
                            FlightMode.TAKEOFF -> PlaneMode.TAKEOFF
                            FlightMode.INITIALIZING -> PlaneMode.INITIALIZING
                            FlightMode.AUTO -> PlaneMode.AUTO
                            FlightMode.GUIDED -> PlaneMode.GUIDED
                            FlightMode.LOITER -> PlaneMode.LOITER
                            FlightMode.RTL -> PlaneMode.RTL
                            // AUTO_RTL has no separate plane entry here and is written as
                            // PlaneMode.RTL, the same number as RTL.
                            FlightMode.AUTO_RTL -> PlaneMode.RTL
                            FlightMode.CIRCLE -> PlaneMode.CIRCLE
                            FlightMode.AUTOLAND -> PlaneMode.AUTOLAND
                            FlightMode.QRTL -> PlaneMode.QRTL
                            FlightMode.QHOVER -> PlaneMode.QHOVER
                            FlightMode.QLOITER -> PlaneMode.QLOITER
                            FlightMode.QLAND -> PlaneMode.QLAND
                            FlightMode.QSTABILIZE -> PlaneMode.QSTABILIZE
                            FlightMode.AVOID_ADSB -> PlaneMode.AVOID_ADSB
                            FlightMode.THERMAL -> PlaneMode.THERMAL
                            FlightMode.AUTOTUNE -> PlaneMode.AUTOTUNE
                            FlightMode.QACRO -> PlaneMode.QACRO
                            FlightMode.CRUISE -> PlaneMode.CRUISE
                            FlightMode.FLY_BY_WIRE_A -> PlaneMode.FLY_BY_WIRE_A
                            FlightMode.FLY_BY_WIRE_B -> PlaneMode.FLY_BY_WIRE_B
                            FlightMode.QAUTOTUNE -> PlaneMode.QAUTOTUNE
                            FlightMode.LOITER_ALT_QLAND -> PlaneMode.LOITER_ALT_QLAND
                            else -> null
                        }?.value?.toInt()
                    }

                    MavType.GROUND_ROVER -> {
                        // The rover table has no STABILIZE, ALT_HOLD or LAND entry; those modes
                        // give null for rovers.
                        flightModeValue = when (flightMode) {
                            FlightMode.ACRO -> RoverMode.ACRO
                            FlightMode.MANUAL -> RoverMode.MANUAL
                            FlightMode.INITIALIZING -> RoverMode.INITIALIZING
                            FlightMode.AUTO -> RoverMode.AUTO
                            FlightMode.GUIDED -> RoverMode.GUIDED
                            FlightMode.LOITER -> RoverMode.LOITER
                            FlightMode.RTL -> RoverMode.RTL
                            FlightMode.CIRCLE -> RoverMode.CIRCLE
                            FlightMode.FOLLOW -> RoverMode.FOLLOW
                            FlightMode.STEERING -> RoverMode.STEERING
                            FlightMode.HOLD -> RoverMode.HOLD
                            FlightMode.SIMPLE -> RoverMode.SIMPLE
                            FlightMode.DOCK -> RoverMode.DOCK
                            FlightMode.SMART_RTL -> RoverMode.SMART_RTL
                            else -> null
                        }?.value?.toInt()
                    }

                    else -> null
                }
            }

            AutopilotType.PX4 -> {
                // PX4 ignores the frame and uses one table for all vehicles. Several generic modes
                // go to the nearest PX4 mode, e.g. LOITER to POSITION and GUIDED to OFFBOARD.
                flightModeValue = when (flightMode) {
                    FlightMode.STABILIZE -> Px4FlightMode.STABILIZE
                    FlightMode.ACRO -> Px4FlightMode.ACRO
                    FlightMode.ALT_HOLD -> Px4FlightMode.ALTITUDE
                    FlightMode.AUTO -> Px4FlightMode.MISSION
                    FlightMode.LOITER -> Px4FlightMode.POSITION
                    FlightMode.RTL -> Px4FlightMode.RETURN
                    FlightMode.LAND -> Px4FlightMode.LAND
                    FlightMode.GUIDED -> Px4FlightMode.OFFBOARD
                    FlightMode.TAKEOFF -> Px4FlightMode.TAKEOFF
                    FlightMode.MANUAL -> Px4FlightMode.MANUAL
                    FlightMode.RATTITUDE -> Px4FlightMode.RATTITUDE
                    else -> null
                }?.value
            }

            else -> null
        }

        // Null here means the mode is unsupported, and nothing is sent.
        if (flightModeValue == null) {
            return null
        }
        // Written as a Float. writeParam's type check accepts whole numbers for integer types, so
        // a mode number such as 5 goes out as 5.0f and passes.
        val result = writeParam(paramName, flightModeValue.toFloat())

        // Compares the echo exactly with the float sent. A null reply, from a name that is not
        // cached, gives false.
        if (result?.paramValue == flightModeValue.toFloat()) {
            return true
        } else {
            return false
        }
    }

    /**
     * SERIAL_BAUD resolves only on ArduPilot, so PX4 and others return false. The template gets
     * the port number, then baudRateKind.value is written.
     */
    suspend fun writeSerialBaud(serial: Int, baudRateKind: BaudRateKind): Boolean {
        val paramName = resolveParamName(ParamKey.SERIAL_BAUD) ?: return false
        val targetParamName = paramName.replace("{{CHANNEL}}", serial.toString())
        val result = writeParam(targetParamName, baudRateKind.value)
        return if (result?.paramValue == baudRateKind.value.toFloat()) {
            true
        } else false
    }

    /**
     * Cache-first read truncated to Int, e.g. a stored 250.7 becomes 250. Resolves only for
     * ArduPilot multirotors.
     */
    suspend fun getLoiterBrakeAccel(): Int? {// 悬停响应速度
        val targetParamName = resolveParamName(ParamKey.LOIT_BRK_ACCEL) ?: return null
        val paramValue = paramCache[targetParamName]
        if (paramValue == null) {
            val result = sendParamRequest(targetParamName)
            return result.paramValue.toInt()
        } else {
            return paramValue.paramValue.toInt()
        }
    }

    /**
     * On PX4 this name resolves for any frame; on ArduPilot only for copters, FIXED_WING,
     * VTOL_FIXEDROTOR and rover.
     */
    suspend fun writeFlightModeChannel(flightModeChannel: FlightModeChannel): Boolean {// 飞行模式通道
        val paramName = resolveParamName(ParamKey.FLIGHT_MODE_CHANNEL) ?: return false
        val result = writeParam(paramName, flightModeChannel.value)
        return if (result?.paramValue == flightModeChannel.value.toFloat()) {
            // The inner return leaves the method directly with the same true the if expression
            // would yield.
            return true
        } else false
    }

    /**
     * The parameter named ServoFunction shadows its type inside the method, so ServoFunction.value
     * reads the argument. The {{CHANNEL}} marker in the template becomes the servo number.
     */
    suspend fun writeServoFunction(servoNumber: Int, ServoFunction: ServoFunction): Boolean {
        val paramName = resolveParamName(ParamKey.SERVO_FUNCTION) ?: return false
        // 替换参数名
        val targetParamName = paramName.replace("{{CHANNEL}}", servoNumber.toString())
        val result = writeParam(targetParamName, ServoFunction.value.toFloat())
        return if (result?.paramValue == ServoFunction.value.toFloat()) {
            true
        } else false
    }

    /**
     * Resolves on ArduPilot only when the derived vehicleType is MultiRotor or VTOL, and on PX4
     * for any frame; other ArduPilot families get null.
     */
    suspend fun getLoiterSpeed(): Float? {// 悬停速度
        val targetParamName = resolveParamName(ParamKey.LOIT_SPEED) ?: return null
        val paramValue = paramCache[targetParamName]
        if (paramValue == null) {
            val result = sendParamRequest(targetParamName)
            return result.paramValue
        } else {
            return paramValue.paramValue
        }
    }

    /**
     * FRAME_CLASS resolves only on ArduPilot, for MultiRotor, VTOL or RoverBoat, so PX4 returns
     * null without sending. getFrameClass builds PX4 frames without parameters.
     */
    suspend fun writeFrameClass(frameClass: FrameClass2): Boolean? {// 机架类别
        val targetParamName = resolveParamName(ParamKey.FRAME_CLASS) ?: return null
        val result = writeParam(targetParamName, frameClass.value)
        return if (result?.paramValue == frameClass.value.toFloat()) {
            return true
        } else false
    }


    // Getters and setters for frame, servo, airspeed, motor and loiter parameters: each resolves a
    // parameter name, reads or writes its value and compares the result with the value sent.
    suspend fun setFrameType(type: FrameType): Boolean {
        // The frame type number is passed unchanged and the echo compared as a float; false when
        // the key does not resolve, as on PX4.
        val path = resolveParamName(ParamKey.FRAME_TYPE) ?: return false
        val param = writeParam(path, type.value)
        return param?.paramValue == type.value.toFloat()
    }

    /** 获取多旋翼机架类型代号 */
    suspend fun getFrameClass(): FrameClass2? {
        // The name is resolved with the derived vehicleType, so an ArduPilot fixed wing counted as
        // VTOL reads the key resolveParamName gives for VTOL.
        val flightController = vehicleConfig.vehicleInfo
        val autopilotType = flightController.autopilotType
        val vehicleType = flightController.vehicleType
        // PX4 frames are not read from parameters: the result is built from the MAVLink vehicle
        // type's number and name, e.g. QUADROTOR gives a Px4FrameClass with that type's value and
        // the name QUADROTOR.
        if (autopilotType == AutopilotType.PX4) {
            return Px4FrameClass(vehicleType.value.toInt(), vehicleType.name)
        }
        val paramName = resolveParamName(ParamKey.FRAME_CLASS) ?: return null
        val param = paramCache[paramName]
        // A cached value that FrameLookup cannot match is not used. The value is requested again,
        // and that answer is final even if it also has no match.
        if (param != null) {
            // this.vehicleType is the derived messages.VehicleType property, not the local MavType
            // variable of the same name.
            val frameClass = FrameLookup.findFrameClass(this.vehicleType, param.paramValue.toInt())
            if (frameClass != null) {
                return frameClass
            }
        }
        val paramValue = sendParamRequest(paramName).paramValue.toInt()
        return FrameLookup.findFrameClass(this.vehicleType, paramValue)
    }

    /** 获取多旋翼机架配置代号 */
    suspend fun getFrameType(): FrameType? {
        // Same two-step lookup as getFrameClass but with no PX4 shortcut; FRAME_TYPE does not
        // resolve on PX4, so null is returned there.
        val paramName = resolveParamName(ParamKey.FRAME_TYPE) ?: return null
        val param = paramCache[paramName]
        if (param != null) {
            val frameType = FrameLookup.findFrameType(this.vehicleType, param.paramValue.toInt())
            if (frameType != null) {
                return frameType
            }
        }
        val paramValue = sendParamRequest(paramName).paramValue.toInt()
        return FrameLookup.findFrameType(this.vehicleType, paramValue)
    }

    /**
     * Expression body: null when the name does not resolve (any non-ArduPilot autopilot),
     * otherwise the cached or requested value truncated to Int.
     */
    suspend fun getMotorPwmMin() = resolveParamName(ParamKey.MOT_PWM_MIN)?.let { name ->
        paramCache[name]?.paramValue?.toInt() ?: sendParamRequest(name).paramValue.toInt()
    }

    /**
     * Same shape as getMotorPwmMin for the upper PWM limit.
     */
    suspend fun getMotorPwmMax() = resolveParamName(ParamKey.MOT_PWM_MAX)?.let { name ->
        paramCache[name]?.paramValue?.toInt() ?: sendParamRequest(name).paramValue.toInt()
    }

    /**
     * Inside the initializer, $channel still refers to the Int parameter, because the local of the
     * same name is not in scope until it is declared; after that, channel is the finished
     * parameter name. For example, channel 3 turns the template into the name for servo 3.
     */
    suspend fun setServoMin(channel: Int, value: Int): Boolean {
        val channel = resolveParamName(ParamKey.SERVO_MIN)?.replace(
            oldValue = "{{CHANNEL}}",
            newValue = "$channel"
        ) ?: return false

        val param = writeParam(channel, value)
        return param?.paramValue == value.toFloat()
    }

    /**
     * Same pattern as setServoMin, for the maximum.
     */
    suspend fun setServoMax(channel: Int, value: Int): Boolean {
        val channel = resolveParamName(ParamKey.SERVO_MAX)?.replace(
            oldValue = "{{CHANNEL}}",
            newValue = "$channel"
        ) ?: return false

        val param = writeParam(channel, value)
        return param?.paramValue == value.toFloat()
    }

    /**
     * Same pattern as setServoMin, for the trim value.
     */
    suspend fun setServoTrim(channel: Int, value: Int): Boolean {
        val channel = resolveParamName(ParamKey.SERVO_TRIM)?.replace(
            oldValue = "{{CHANNEL}}",
            newValue = "$channel"
        ) ?: return false

        val param = writeParam(channel, value)
        return param?.paramValue == value.toFloat()
    }

    /**
     * The Boolean becomes 1f or 0f, and the echo must equal that float.
     */
    suspend fun setServoReversed(channel: Int, value: Boolean): Boolean {
        val channel = resolveParamName(ParamKey.SERVO_REVERSED)?.replace(
            oldValue = "{{CHANNEL}}",
            newValue = "$channel"
        ) ?: return false

        val param = writeParam(channel, if (value) 1f else 0f)
        return param?.paramValue == if (value) 1f else 0f
    }

    /**
     * Returns null rather than false when no name resolves, which is the case on every autopilot
     * except PX4.
     */
    suspend fun setLandSpeed(ms: Float) = resolveParamName(ParamKey.MPC_LAND_SPEED)?.let { name ->
        writeParam(name, ms)?.paramValue == ms
    }

    /**
     * Resolves only for an ArduPilot FIXED_WING frame; VTOL frames and PX4 get null.
     */
    suspend fun getAirspeedMin() = resolveParamName(ParamKey.AIRSPEED_MIN)?.let { name ->
        paramCache[name]?.paramValue?.toInt() ?: sendParamRequest(name).paramValue.toInt()
    }

    suspend fun getAirspeedMax() = resolveParamName(ParamKey.AIRSPEED_MAX)?.let { name ->
        paramCache[name]?.paramValue?.toInt() ?: sendParamRequest(name).paramValue.toInt()
    }

    /**
     * The elvis turns a name that does not resolve into false.
     */
    suspend fun setLoiterBrakeAccel(ms: Int): Boolean = resolveParamName(ParamKey.LOIT_BRK_ACCEL)?.let { name ->
        writeParam(name, ms)?.paramValue == ms.toFloat()
    } ?: false

    /**
     * Integer division for PX4 truncates: 250 becomes 2 and 99 becomes 0. Other autopilots send ms
     * unchanged.
     */
    suspend fun setLoiterAccelMax(ms: Int): Boolean {
        val value = if (vehicleConfig.vehicleInfo.autopilotType == AutopilotType.PX4) {
            // PX4 takes this value scaled down by 100
            ms / 100
        } else {
            ms
        }

        // The name is resolved after scaling; a name that does not resolve returns false without
        // sending.
        return resolveParamName(ParamKey.LOIT_ACC_MAX)?.let { name ->
            writeParam(name, value)?.paramValue == ms.toFloat()
        } ?: return false
    }

    /**
     * Sends the value unchanged on every autopilot; false when LOIT_SPEED does not resolve.
     */
    suspend fun setLoiterSpeed(cms: Float): Boolean = resolveParamName(ParamKey.LOIT_SPEED)?.let { name ->
        writeParam(name, cms)?.paramValue == cms
    } ?: false

    /**
     * Central write: the value is checked against the type cached with the parameter, sent as
     * PARAM_SET, and the call suspends until pending[name] is completed. Returns null without
     * sending when the name is not cached; throws IllegalArgumentException when the value does not
     * fit the type.
     */
    suspend fun writeParam(name: String, number: Number): ParamValue? {
        // PX4 goes through setParameter, which sends INT32 values bytewise instead of as converted
        // floats.
        if (vehicleConfig.vehicleInfo.autopilotType == AutopilotType.PX4)
            return setParameter(paramId = name, paramValue = number)

        // Only names already in paramCache can be written, because the type sent with PARAM_SET is
        // taken from the cached entry. After reset() clears the cache, every write returns null
        // until the values are cached again.
        val parameter = paramCache[name] ?: return null

        // Throws rather than returning null, so callers see an exception. For example, 1.5 for an
        // INT32 parameter gives toInt 1 ≠ 1.5 and throws.
        if (!fitsParamType(number, parameter.paramType))
            throw IllegalArgumentException("Value and type do not match")

        // Registered before the send, so a reply that arrives at once finds it. It replaces any
        // entry under the same name, including one a concurrent read is waiting on.
        val deferred = CompletableDeferred<ParamValue>()
        pending[name] = deferred

        ParamSet.Builder().apply {
            targetSystem = targetSystemId()
            targetComponent = 1u
            paramId = name
            // Every type is sent as the plain float of the number, e.g. Int 3 as 3.0f.
            paramValue = number.toFloat()
            paramType = parameter.paramType
        }.build()
            .also { sender!!.sendMessage(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), it) }

        // No timeout: without a matching completion the caller stays suspended.
        return deferred.await()
    }


    // Reads and writes autopilot parameters over MAVLink.
    // Sends the new value of a known parameter and suspends until the reply completes it.
    suspend fun setParameter(
        paramId: String,
        paramValue: Number
    ): ParamValue? {
        // Returns null without sending for names not in paramCache. A value that does not fit the
        // cached type fails require with IllegalArgumentException.
        val existingParam = paramCache[paramId] ?: return null
        val expectedType  = existingParam.paramType

        require(fitsParamType(paramValue, expectedType)) {
            "Value and type do not match"
        }

        // Created with no parent, so it is not cancelled along with any surrounding job. The wait
        // ends only when the entry is completed through pending or when the awaiting caller is
        // cancelled.
        val deferred = CompletableDeferred<ParamValue>(parent = null)
        pending   [paramId] = deferred

        // The encoding depends on the cached type: INT32 is sent bytewise, every other type as a
        // converted float.
        when (expectedType.value) {
            MavParamType.INT32.value -> {
                // PARAM_SET with the int's bytes in the value field (bytewise encoding), the same bytes
                // that the first commit's ParamSetMessage wrote.
                val message = ParamSet.Builder().apply {
                    targetSystem    = targetSystemId()
                    targetComponent = 1u
                    this.paramId    = paramId
                    // Float.fromBits keeps the int's 32 bits unchanged. For example, 5 is sent as
                    // the float whose bit pattern is 0x00000005, a tiny subnormal, not 5.0f; under
                    // bytewise encoding the receiver reads those bits back as the integer 5.
                    this.paramValue = Float.fromBits(paramValue.toInt())
                    paramType       = expectedType
                }.build()

                sender!!.sendMessage(
                    MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
                    message
                )
            }

            else -> {
                val message = ParamSet.Builder().apply {
                    targetSystem    = targetSystemId()
                    targetComponent = 1u
                    this.paramId    = paramId
                    // All other types, including REAL32 and the smaller integer types, are sent as
                    // paramValue.toFloat().
                    this.paramValue = paramValue.toFloat()
                    paramType       = expectedType
                }.build()

                sender!!.sendMessage(
                    MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
                    message
                )
            }
        }

        // Same unbounded wait as writeParam.
        return  deferred.await()
    }

    /**
     * Cache-first read; MOT_SPIN_ARM resolves on ArduPilot for every frame and nowhere else.
     */
    suspend fun getMotorSpinArm(): Float? =
        resolveParamName(ParamKey.MOT_SPIN_ARM)?.let { name ->
            paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
        }

    /**
     * Resolves only for an ArduPilot FIXED_WING frame; every other case returns false without
     * sending.
     */
    suspend fun checkAirspeedMax(aspdMax: Int): Boolean =
        resolveParamName(ParamKey.AIRSPEED_MAX)?.let { name ->
            writeParam(name, aspdMax)?.paramValue == aspdMax.toFloat()
        } ?: false

    /**
     * ATC_SPEED_D resolves only for ArduPilot ground rovers.
     */
    suspend fun checkAtcSpeedD(atcSpeedD: Float): Boolean =
        resolveParamName(ParamKey.ATC_SPEED_D)?.let { name ->
            writeParam(name, atcSpeedD)?.paramValue == atcSpeedD
        } ?: false

    /**
     * Cache-first read of the upper spin limit, ArduPilot only.
     */
    suspend fun getMotorSpinMax(): Float? =
        resolveParamName(ParamKey.MOT_SPIN_MAX)?.let { name ->
            paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
        }

    /**
     * MC_PITCH_P resolves only on PX4, for any frame, and reaches setParameter through writeParam.
     */
    suspend fun checkMcPitchP(mcPitchP: Float): Boolean =
        resolveParamName(ParamKey.MC_PITCH_P)?.let { name ->
            writeParam(name, mcPitchP)?.paramValue == mcPitchP
        } ?: false

    suspend fun checkAtcSpeedI(atcSpeedI: Float): Boolean =
        resolveParamName(ParamKey.ATC_SPEED_I)?.let { name ->
            writeParam(name, atcSpeedI)?.paramValue == atcSpeedI
        } ?: false

    /**
     * Cache-first read of the lower spin limit, ArduPilot only.
     */
    suspend fun getMotorSpinMin(): Float? =
        resolveParamName(ParamKey.MOT_SPIN_MIN)?.let { name ->
            paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
        }

    /**
     * PX4-only roll P gain.
     */
    suspend fun checkMcRollP(mcRollP: Float): Boolean =
        resolveParamName(ParamKey.MC_ROLL_P)?.let { name ->
            writeParam(name, mcRollP)?.paramValue == mcRollP
        } ?: false

    /**
     * Rover-only speed P gain.
     */
    suspend fun checkAtcSpeedP(atcSpeedP: Float): Boolean =
        resolveParamName(ParamKey.ATC_SPEED_P)?.let { name ->
            writeParam(name, atcSpeedP)?.paramValue == atcSpeedP
        } ?: false

    // PX4 uses a tab-separated parameter file line, other autopilots "name,value".
    fun formatParam(param: ParamValue): String {
        // PX4 lines have five tab-separated columns: two constant 1 columns, the name, the value
        // and the numeric type. An INT32 value 3.0 is printed as 3, while a REAL32 0.5 stays 0.5.
        // Other autopilots get name,value, e.g. X,1.5. Every line ends with CRLF.
        return if (vehicleConfig.vehicleInfo.autopilotType == AutopilotType.PX4) {
            if (param.paramType.value == MavParamType.INT32.value)
                "1\t1\t${param.paramId}\t${param.paramValue.toInt()}\t${param.paramType.value}\r\n"
            else
                "1\t1\t${param.paramId}\t${param.paramValue}\t${param.paramType.value}\r\n"
        } else {
            "${param.paramId},${param.paramValue}\r\n"
        }
    }

    /**
     * PX4-only roll rate D gain.
     */
    suspend fun checkMcRollRateD(mcRollRateD: Float): Boolean =
        resolveParamName(ParamKey.MC_ROLLRATE_D)?.let { name ->
            writeParam(name, mcRollRateD)?.paramValue == mcRollRateD
        } ?: false

    /**
     * Rover-only steering rate D gain.
     */
    suspend fun checkAtcStrRatD(atcStrRatD: Float): Boolean =
        resolveParamName(ParamKey.ATC_STR_RAT_D)?.let { name ->
            writeParam(name, atcStrRatD)?.paramValue == atcStrRatD
        } ?: false


    /**
     * Maps generic ParamKey values to the key strings of the ArduPilot or PX4 parameter tables, based
     * on the vehicle described by vehicleConfig. It only looks keys up; nothing is read from or
     * written to the vehicle here.
     */
    /**
     * Maps a parameter name to the autopilot-specific parameter key for the connected vehicle,
     * or null when none applies.
     */
    fun resolveParamName(name: ParamKey): String? {
        // Pure lookup on vehicleConfig.vehicleInfo and, for some keys, on the derived vehicleType
        // and on commandSender; nothing is sent. Keys not handled below, and any autopilot and
        // frame a branch does not cover, leave the result null, which callers treat as
        // unsupported. Several keys return templates that callers complete by replacing
        // {{CHANNEL}}.
        val info = vehicleConfig.vehicleInfo
        val vehicleType = info.vehicleType
        val autopilot = info.autopilotType
        var result: String? = null
        // Most branches split first on the autopilot, then on the MAVLink frame type. Multirotors
        // include HELICOPTER, and fixed-wing branches list FIXED_WING alone or with
        // VTOL_FIXEDROTOR, so the other VTOL frame types usually resolve to null.
        when (name) {
            // ArduPilot copters, fixed wing and rover all share one ArduPilotParams entry; PX4
            // gets null.
            ParamKey.BATT_AMP_PERVLT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_AMP_PERVLT.value
                        }

                        MavType.FIXED_WING -> {
                            result = ArduPilotParams.BATT_AMP_PERVLT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotParams.BATT_AMP_PERVLT.value
                        }

                        else -> {}
                    }
                }
            }

            // Same shape as BATT_AMP_PERVLT: one name for three families, ArduPilot only.
            ParamKey.BATT_VOLT_MULT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_VOLT_MULT.value
                        }

                        MavType.FIXED_WING -> {
                            result = ArduPilotParams.BATT_VOLT_MULT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotParams.BATT_VOLT_MULT.value
                        }

                        else -> {}
                    }
                }
            }

            // The only battery key with a fallback outside ArduPilot.
            ParamKey.BATT_CAPACITY -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_CAPACITY.value
                        }

                        MavType.FIXED_WING -> {
                            result = ArduPilotParams.BATT_CAPACITY.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotParams.BATT_CAPACITY.value
                        }

                        else -> {}
                    }
                } else {
                    // Reached for PX4 and any other non-ArduPilot autopilot alike, whatever the
                    // frame.
                    result = Px4MulticopterParams.BAT1_CAPACITY.value
                }
            }

            // ArduPilot only; checkCellCount, getBatteryMonitor and isBatteryMonitorValid all use
            // this name.
            ParamKey.BATT_MONITOR -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_MONITOR.value
                        }

                        MavType.FIXED_WING -> {
                            result = ArduPilotParams.BATT_MONITOR.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotParams.BATT_MONITOR.value
                        }

                        else -> {}
                    }
                }
            }

            // Fixed wing maps to the long failsafe action key and rover to its own table; PX4
            // resolves nothing.
            ParamKey.FS_THR_ENABLE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.FS_THR_ENABLE.value
                        }

                        MavType.FIXED_WING -> {
                            // FS_DR_ENABLE resolves to this same fixed-wing key, so writing either
                            // key changes one parameter.
                            result = AirspeedParamKey.FS_LONG_ACTN.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.FS_THR_ENABLE.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.FS_DR_ENABLE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.FS_DR_ENABLE.value
                        }

                        // Same key as FS_THR_ENABLE for fixed wing; rovers get no name for
                        // FS_DR_ENABLE.
                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.FS_LONG_ACTN.value
                        }

                        else -> {}
                    }
                }
            }

            // Only ArduPilot multirotors resolve; PX4, fixed wing and rover get null.
            ParamKey.RTL_SPEED -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.RTL_SPEED.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // On ArduPilot the fixed wing uses its own RTL altitude key. PX4 keeps separate
            // multicopter and fixed-wing tables.
            ParamKey.RTL_ALT -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.RTL_ALT.value
                            }

                            MavType.FIXED_WING -> {
                                result = AirspeedParamKey.RTL_ALTITUDE.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.RTL_RETURN_ALT.value
                            }

                            MavType.FIXED_WING -> {
                                result = Px4FixedWingParams.RTL_RETURN_ALT.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // PX4 maps this key to the FW_T_VERT_ACC entries of both PX4 tables, for multicopters
            // as well as fixed wing; ArduPilot resolves it for multirotors only.
            ParamKey.LOIT_ACC_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.LOIT_ACC_MAX.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FW_T_VERT_ACC.value
                            }

                            MavType.FIXED_WING -> {
                                result = Px4FixedWingParams.FW_T_VERT_ACC.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // ArduPilot multirotors only; getLoiterBrakeAccel and setLoiterBrakeAccel return null
            // or false everywhere else.
            ParamKey.LOIT_BRK_ACCEL -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.LOIT_BRK_ACCEL.value
                        }

                        else -> {}
                    }
                }
            }

            // Each ArduPilot family has its own table entry. The same layout follows for
            // BATT_FS_LOW_ACT, BATT_CRT_VOLT, BATT_FS_CRT_ACT and BATT_ARM_VOLT, none of which
            // resolve on PX4.
            ParamKey.BATT_LOW_VOLT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_LOW_VOLT.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.BATT_LOW_VOLT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_LOW_VOLT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.BATT_FS_LOW_ACT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_FS_LOW_ACT.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.BATT_FS_LOW_ACT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_FS_LOW_ACT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.BATT_CRT_VOLT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_CRT_VOLT.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.BATT_CRT_VOLT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_CRT_VOLT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.BATT_FS_CRT_ACT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_FS_CRT_ACT.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.BATT_FS_CRT_ACT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_FS_CRT_ACT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.BATT_ARM_VOLT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.BATT_ARM_VOLT.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.BATT_ARM_VOLT.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.BATT_ARM_VOLT.value
                        }

                        else -> {}
                    }
                }
            }

            // Rover uses its WP_SPEED entry. PX4 multicopters use the cruise speed entry, PX4
            // fixed wing the trim airspeed entry.
            ParamKey.WPNAV_SPEED -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.WPNAV_SPEED.value
                            }

                            // For fixed wing, a commandSender flightSwVersion strictly below a
                            // fixed threshold selects the TRIM_ARSPD_CM key, otherwise
                            // AIRSPEED_CRUISE; without commandSender, AIRSPEED_CRUISE is used.
                            // isWpnavSpeedValid and getWpNavSpeed scale by 100 only when the
                            // AIRSPEED_CRUISE name was chosen.
                            MavType.FIXED_WING -> {
                                if (commandSender?.flightSwVersion != null) {
                                    if (commandSender!!.flightSwVersion < 67436799u) {
                                        result = AirspeedParamKey.TRIM_ARSPD_CM.value
                                    } else {
                                        result = AirspeedParamKey.AIRSPEED_CRUISE.value
                                    }
                                } else {
                                    result = AirspeedParamKey.AIRSPEED_CRUISE.value
                                }
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.WP_SPEED.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.MPC_XY_CRUISE.value
                            }

                            MavType.FIXED_WING -> {
                                result = Px4FixedWingParams.FW_AIRSPD_TRIM.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Multirotors only; on PX4 this is the takeoff speed entry.
            ParamKey.WPNAV_SPEED_UP -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.WPNAV_SPEED_UP.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // PX4 fixed wing gets no name for the climb speed.
                                result = Px4MulticopterParams.MPC_TKO_SPEED.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Multirotors only on both autopilots.
            ParamKey.WPNAV_SPEED_DN -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.WPNAV_SPEED_DN.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                // This is the same key that ParamKey.MPC_LAND_SPEED resolves to
                                // for PX4 multirotors, so the two names address one parameter.
                                result = Px4MulticopterParams.MPC_LAND_SPEED.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Fixed wing uses the Q_ motor battery voltage keys; rover and PX4 get null.
            ParamKey.MOT_BAT_VOLT_MAX -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.MOT_BAT_VOLT_MAX.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.Q_M_BAT_VOLT_MAX.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.MOT_BAT_VOLT_MIN -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.MOT_BAT_VOLT_MIN.value
                        }

                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.Q_M_BAT_VOLT_MIN.value
                        }

                        else -> {}
                    }
                }
            }

            // Only the FIXED_WING frame; VTOL frames get null here even on ArduPilot.
            ParamKey.AIRSPEED_MAX -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.AIRSPEED_MAX.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.AIRSPEED_MIN -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.FIXED_WING -> {
                            result = AirspeedParamKey.AIRSPEED_MIN.value
                        }

                        else -> {}
                    }
                }
            }

            // AVOID_MARGIN, AVOID_ENABLE and AVOID_BEHAVE exist only for ArduPilot multirotors.
            ParamKey.AVOID_MARGIN -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.AVOID_MARGIN.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.AVOID_ENABLE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.AVOID_ENABLE.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.AVOID_BEHAVE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.AVOID_BEHAVE.value
                        }

                        else -> {}
                    }
                }
            }

            // The only ArduPilot log key; fixed wing and VTOL_FIXEDROTOR share an entry, and rover
            // has its own.
            ParamKey.LOG_FILE_MB_FREE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = ArduPilotParams.LOG_FILE_MB_FREE.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = AirspeedParamKey.LOG_FILE_MB_FREE.value
                        }

                        MavType.GROUND_ROVER -> {
                            result = ArduPilotRoverParams.LOG_FILE_MB_FREE.value
                        }

                        else -> {}
                    }
                }
            }

            // PX4-only keys start here: COM_LOW_BAT_ACT, the three battery thresholds, RC_FS_ACT
            // and MPC_LAND_SPEED. On ArduPilot all of them give null.
            ParamKey.COM_LOW_BAT_ACT -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.COM_LOW_BAT_ACT.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.COM_LOW_BAT_ACT.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.BAT_LOW_THR -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.BAT_LOW_THR.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.BAT_LOW_THR.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.BAT_CRIT_THR -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.BAT_CRIT_THR.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.BAT_CRIT_THR.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.BAT_EMERGEN_THR -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.BAT_EMERGEN_THR.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.BAT_EMERGEN_THR.value
                        }

                        else -> {}
                    }
                }
            }

            // Maps to NAV_RCL_ACT in the PX4 tables.
            ParamKey.RC_FS_ACT -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.NAV_RCL_ACT.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.NAV_RCL_ACT.value
                        }

                        else -> {}
                    }
                }
            }

            // PX4 multirotors resolve to the same entry as WPNAV_SPEED_DN, so both keys address
            // one parameter.
            ParamKey.MPC_LAND_SPEED -> {
                if (autopilot == AutopilotType.PX4) {
                    when (vehicleType) {
                        MavType.QUADROTOR,
                        MavType.HEXAROTOR,
                        MavType.TRICOPTER,
                        MavType.OCTOROTOR,
                        MavType.HELICOPTER,
                        -> {
                            result = Px4MulticopterParams.MPC_LAND_SPEED.value
                        }

                        MavType.FIXED_WING,
                        MavType.VTOL_FIXEDROTOR,
                        -> {
                            result = Px4FixedWingParams.MPC_LAND_SPEED.value
                        }

                        else -> {}
                    }
                }
            }

            // ArduPilot only, for every frame.
            ParamKey.COMPASS_CAL_FIT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    result = ArduPilotParams.COMPASS_CAL_FIT.value
                }
            }

            // Fence keys resolve on both autopilots. ArduPilot rover is included for enable, type
            // and action but not for FENCE_ALT_MAX.
            ParamKey.FENCE_ENABLE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FENCE_ENABLE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FENCE_ENABLE.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.FENCE_ENABLE.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FENCE_ENABLE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.FENCE_ENABLE.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.FENCE_TYPE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FENCE_TYPE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FENCE_TYPE.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.FENCE_TYPE.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FENCE_TYPE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.FENCE_TYPE.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.FENCE_ACTION -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FENCE_ACTION.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FENCE_ACTION.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.FENCE_ACTION.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FENCE_ACTION.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.FENCE_ACTION.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // No rover branch here, so getFenceAltMax returns null for ArduPilot rovers.
            ParamKey.FENCE_ALT_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FENCE_ALT_MAX.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FENCE_ALT_MAX.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.FENCE_ALT_MAX.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.FENCE_ALT_MAX.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // ArduPilot copters use the WPNAV radius entry and PX4 uses NAV_ACC_RAD. getWpRadius
            // and checkWpRadius scale the PX4 and ArduPilot fixed-wing values by 100.
            ParamKey.WP_RADIUS -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.WPNAV_RADIUS.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.WP_RADIUS.value
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.NAV_ACC_RAD.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.NAV_ACC_RAD.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // ArduPilot multirotors only.
            ParamKey.WP_YAW_BEHAVIOR -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.WP_YAW_BEHAVIOR.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // ArduPilot only, for every frame.
            ParamKey.BRD_SAFETY_DEFLT -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    result = ArduPilotParams.BRD_SAFETY_DEFLT.value
                }
            }

            // On ArduPilot the name depends on flightSwVersion: at or below a fixed threshold the
            // older GPS_TYPE entry is used, above it GPS1_TYPE. The same threshold applies to all
            // three families.
            ParamKey.GPS1_ENABLE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                if (commandSender?.flightSwVersion != null) {
                                    if (commandSender!!.flightSwVersion <= 67438591u) {
                                        result = ArduPilotParams.GPS_TYPE.value
                                    } else {
                                        result = ArduPilotParams.GPS1_TYPE.value
                                    }
                                } else {
                                    // Returns null from the whole method, not just from this
                                    // branch, when commandSender is null; getGpsMode then treats
                                    // GPS1 as disabled.
                                    return null
                                }
                            }

                            // Fixed wing and VTOL_FIXEDROTOR choose between the fixed-wing GPS
                            // entries by the same version rule.
                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                if (commandSender?.flightSwVersion != null) {
                                    if (commandSender?.flightSwVersion != null) {
                                        if (commandSender!!.flightSwVersion <= 67438591u) {
                                            result = AirspeedParamKey.GPS_TYPE.value
                                        } else {
                                            result = AirspeedParamKey.GPS1_TYPE.value
                                        }
                                    } else {
                                        result = AirspeedParamKey.GPS1_TYPE.value
                                    }
                                } else {
                                    return null
                                }
                            }

                            MavType.GROUND_ROVER -> {
                                if (commandSender?.flightSwVersion != null) {
                                    if (commandSender!!.flightSwVersion <= 67438591u) {
                                        result = ArduPilotRoverParams.GPS_TYPE.value
                                    } else {
                                        result = ArduPilotRoverParams.GPS1_TYPE.value
                                    }
                                } else {
                                    return null
                                }
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.GPS1_CONFIG.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.GPS1_CONFIG.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Same version split as GPS1_ENABLE with the same threshold, choosing the GPS_TYPE2 or
            // GPS2_TYPE entry, and the same early null without commandSender.
            ParamKey.GPS2_ENABLE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                if (commandSender?.flightSwVersion != null) {
                                    if (commandSender!!.flightSwVersion <= 67438591u) {
                                        result = ArduPilotParams.GPS_TYPE2.value
                                    } else {
                                        result = ArduPilotParams.GPS2_TYPE.value
                                    }
                                } else {
                                    return null
                                }
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                if (commandSender?.flightSwVersion != null) {
                                    if (commandSender!!.flightSwVersion <= 67438591u) {
                                        result = AirspeedParamKey.GPS_TYPE2.value
                                    } else {
                                        result = AirspeedParamKey.GPS2_TYPE.value
                                    }
                                } else {
                                    return null
                                }
                            }

                            MavType.GROUND_ROVER -> {
                                if (commandSender?.flightSwVersion != null) {
                                    if (commandSender!!.flightSwVersion <= 67438591u) {
                                        result = ArduPilotRoverParams.GPS_TYPE2.value
                                    } else {
                                        result = ArduPilotRoverParams.GPS2_TYPE.value
                                    }
                                } else {
                                    return null
                                }
                            }

                            else -> {}
                        }
                    }

                    AutopilotType.PX4 -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = Px4MulticopterParams.GPS2_CONFIG.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = Px4FixedWingParams.GPS2_CONFIG.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // ArduPilot splits by family; rover uses its MODE_CH entry.
            ParamKey.FLIGHT_MODE_CHANNEL -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FLTMODE_CH.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FLTMODE_CH.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.MODE_CH.value
                            }

                            else -> {}
                        }
                    }

                    // PX4 returns the RC_MAP_FLTMODE entry for every frame.
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.RC_MAP_FLTMODE.value
                    }

                    else -> {}
                }
            }

            // The result is a prefix; getFlightMode and writeFlightMode append the slot number to
            // it.
            ParamKey.FLIGHT_MODE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.FLTMODE.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.FLTMODE.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.MODE.value
                            }

                            else -> {}
                        }
                    }

                    // PX4 uses a single COM_FLTMODE entry for all frames.
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.COM_FLTMODE.value
                    }

                    else -> {}
                }
            }

            // The servo keys from here on are ArduPilot only, and callers fill in the channel
            // number.
            ParamKey.SERVO_REVERSED -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERVO_REVERSED.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_REVERSED.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_REVERSED.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.SERVO_FUNCTION -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERVO_FUNCTION.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_FUNCTION.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_FUNCTION.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // ArduPilot only; setRcChannelValue fills in the channel.
            ParamKey.RC_IN_OPTION -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.RC_IN_OPTION.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.RC_IN_OPTION.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.RC_IN_OPTION.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.SERVO_MIN -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERVO_MIN.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_MIN.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_MIN.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.SERVO_TRIM -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERVO_TRIM.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_TRIM.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_TRIM.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.SERVO_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERVO_MAX.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.SERVO_MAX.value
                            }

                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.SERVO_MAX.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // All listed frames share one entry; unlisted frames, such as the other VTOL types,
            // get null.
            ParamKey.SERIAL_BAUD -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            MavType.GROUND_ROVER,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERIAL_BAUD.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Same frame list and behaviour as SERIAL_BAUD.
            ParamKey.SERIAL_PROTOCOL -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            MavType.GROUND_ROVER,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.SERIAL_PROTOCOL.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Angle P gains have no fixed-wing mapping, while the rate gains below map fixed wing
            // to the RLL, PTCH and YAW rate keys.
            ParamKey.ATC_ANG_RLL_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_ANG_RLL_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Fixed wing and VTOL_FIXEDROTOR use the fixed-wing roll rate P key.
            ParamKey.ATC_RAT_RLL_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_RLL_P.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.RLL_RATE_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_RAT_RLL_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_RLL_I.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.RLL_RATE_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_RAT_RLL_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_RLL_D.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.RLL_RATE_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_ANG_PIT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_ANG_PIT_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_RAT_PIT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_PIT_P.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.PTCH_RATE_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_RAT_PIT_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_PIT_I.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.PTCH_RATE_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_RAT_PIT_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_PIT_D.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.PTCH_RATE_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_ANG_YAW_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_ANG_YAW_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_RAT_YAW_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_YAW_P.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.YAW_RATE_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_RAT_YAW_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_YAW_I.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.YAW_RATE_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_RAT_YAW_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.QUADROTOR,
                            MavType.HEXAROTOR,
                            MavType.TRICOPTER,
                            MavType.OCTOROTOR,
                            MavType.HELICOPTER,
                            -> {
                                result = ArduPilotParams.ATC_RAT_YAW_D.value
                            }

                            MavType.FIXED_WING,
                            MavType.VTOL_FIXEDROTOR,
                            -> {
                                result = AirspeedParamKey.YAW_RATE_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Rover-only speed and steering rate gains follow.
            ParamKey.ATC_SPEED_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_SPEED_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_SPEED_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_SPEED_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_SPEED_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_SPEED_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // Steering rate P for ArduPilot rovers only.
            ParamKey.ATC_STR_RAT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_STR_RAT_P.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_STR_RAT_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_STR_RAT_I.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            ParamKey.ATC_STR_RAT_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType) {
                            MavType.GROUND_ROVER -> {
                                result = ArduPilotRoverParams.ATC_STR_RAT_D.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // The Q_ keys resolve on ArduPilot regardless of frame, so a copter also gets a name;
            // writeParam then returns null if that name is not cached.
            ParamKey.Q_A_ANG_RLL_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_ANG_RLL_P.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_RAT_RLL_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_RLL_P.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_RAT_RLL_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_RLL_I.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_RAT_RLL_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_RLL_D.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_ANG_PIT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_ANG_PIT_P.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_RAT_PIT_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_PIT_P.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_RAT_PIT_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_PIT_I.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_RAT_PIT_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_PIT_D.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_ANG_YAW_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_ANG_YAW_P.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_RAT_YAW_P -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_YAW_P.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_RAT_YAW_I -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_YAW_I.value
                    }

                    else -> {}
                }
            }

            ParamKey.Q_A_RAT_YAW_D -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = AirspeedParamKey.Q_A_RAT_YAW_D.value
                    }

                    else -> {}
                }
            }

            // PX4-only rate and attitude gains, for any frame.
            ParamKey.MC_ROLLRATE_K -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_ROLLRATE_K.value
                    }

                    else -> {}
                }
            }

            ParamKey.MC_ROLLRATE_D -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_ROLLRATE_D.value
                    }

                    else -> {}
                }
            }

            ParamKey.MC_ROLLRATE_I -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_ROLLRATE_I.value
                    }

                    else -> {}
                }
            }

            ParamKey.MC_PITCHRATE_K -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_PITCHRATE_K.value
                    }

                    else -> {}
                }
            }

            ParamKey.MC_PITCHRATE_D -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_PITCHRATE_D.value
                    }

                    else -> {}
                }
            }

            ParamKey.MC_PITCHRATE_I -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_PITCHRATE_I.value
                    }

                    else -> {}
                }
            }

            ParamKey.MC_YAWRATE_K -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_YAWRATE_K.value
                    }

                    else -> {}
                }
            }

            ParamKey.MC_YAWRATE_I -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_YAWRATE_I.value
                    }

                    else -> {}
                }
            }

            // PX4 attitude P gains follow, again for any frame.
            ParamKey.MC_ROLL_P -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_ROLL_P.value
                    }

                    else -> {}
                }
            }

            ParamKey.MC_PITCH_P -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_PITCH_P.value
                    }

                    else -> {}
                }
            }

            ParamKey.MC_YAW_P -> {
                when (autopilot) {
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MC_YAW_P.value
                    }

                    else -> {}
                }
            }

            // Uses the derived vehicleType, which reads Q_ENABLE from paramCache. A plain
            // FixedWing resolves to null.
            ParamKey.FRAME_CLASS -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        // MultiRotor and RoverBoat share the same ArduPilotParams entry; VTOL uses
                        // the Q_ frame class entry.
                        if (this.vehicleType == messages.VehicleType.MultiRotor) {
                            result = ArduPilotParams.FRAME_CLASS.value
                        } else if (this.vehicleType == messages.VehicleType.VTOL) {
                            result = AirspeedParamKey.Q_FRAME_CLASS.value
                        } else if (this.vehicleType == messages.VehicleType.RoverBoat) {
                            result = ArduPilotParams.FRAME_CLASS.value
                        }
                    }

                    else -> {}
                }
            }

            // Same split as FRAME_CLASS, with the Q_ frame type entry for VTOL.
            ParamKey.FRAME_TYPE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        if (this.vehicleType == messages.VehicleType.MultiRotor) {
                            result = ArduPilotParams.FRAME_TYPE.value
                        } else if (this.vehicleType == messages.VehicleType.VTOL) {
                            result = AirspeedParamKey.Q_FRAME_TYPE.value
                        } else if (this.vehicleType == messages.VehicleType.RoverBoat) {
                            result = ArduPilotParams.FRAME_TYPE.value
                        }
                    }

                    else -> {}
                }
            }

            // The motor and ESC keys below resolve on ArduPilot for every frame and nowhere else.
            ParamKey.MOT_PWM_TYPE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_PWM_TYPE.value
                    }

                    else -> {}
                }
            }

            ParamKey.MOT_PWM_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_PWM_MAX.value
                    }

                    else -> {}
                }
            }

            ParamKey.MOT_PWM_MIN -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_PWM_MIN.value
                    }

                    else -> {}
                }
            }

            ParamKey.MOT_SPIN_ARM -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_SPIN_ARM.value
                    }

                    else -> {}
                }
            }

            ParamKey.MOT_SPIN_MAX -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_SPIN_MAX.value
                    }

                    else -> {}
                }
            }

            ParamKey.MOT_SPIN_MIN -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.MOT_SPIN_MIN.value
                    }

                    else -> {}
                }
            }

            // ArduPilot only; getEscCalibration and setEscCalibration rely on it.
            ParamKey.ESC_CALIBRATION -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.ESC_CALIBRATION.value
                    }

                    else -> {}
                }
            }

            // Matches the ordinal of the vehicle type enum instead of named entries, so adding or
            // reordering entries would change which frames match. WP_LOITER_RAD uses the same set
            // of eight positions.
            ParamKey.Q_RTL_MODE -> {
                if (autopilot == AutopilotType.ARDUPILOTMEGA) {
                    // Vehicle types matched by enum ordinal
                    when (vehicleType.ordinal) {
                        // Positions not in the list leave the result null.
                        25, 1, 19, 20, 21, 22, 23, 24 -> {
                            result = AirspeedParamKey.Q_RTL_MODE.value
                        }

                        else -> {}
                    }
                }
            }

            ParamKey.WP_LOITER_RAD -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        when (vehicleType.ordinal) {
                            25, 1, 19, 20, 21, 22, 23, 24 -> {
                                result = AirspeedParamKey.WP_LOITER_RAD.value
                            }

                            else -> {}
                        }
                    }

                    // PX4 uses the same positions for NAV_LOITER_RAD.
                    AutopilotType.PX4 -> {
                        when (vehicleType.ordinal) {
                            25, 1, 19, 20, 21, 22, 23, 24 -> {
                                result = Px4FixedWingParams.NAV_LOITER_RAD.value
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            // The RC mapping keys resolve on both autopilots for all frames, and PX4 always uses
            // the multicopter table.
            ParamKey.RCMAP_PITCH -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.RCMAP_PITCH.value
                    }

                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.RC_MAP_PITCH.value
                    }

                    else -> {}
                }
            }

            ParamKey.RCMAP_ROLL -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.RCMAP_ROLL.value
                    }

                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.RC_MAP_ROLL.value
                    }

                    else -> {}
                }
            }

            ParamKey.RCMAP_YAW -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.RCMAP_YAW.value
                    }

                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.RC_MAP_YAW.value
                    }

                    else -> {}
                }
            }

            ParamKey.RCMAP_THROTTLE -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        result = ArduPilotParams.RCMAP_THROTTLE.value
                    }

                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.RC_MAP_THROTTLE.value
                    }

                    else -> {}
                }
            }

            // ArduPilot chooses by the derived vehicleType; other families get null.
            ParamKey.LOIT_SPEED -> {
                when (autopilot) {
                    AutopilotType.ARDUPILOTMEGA -> {
                        if (this.vehicleType == messages.VehicleType.MultiRotor) {
                            result = ArduPilotParams.LOIT_SPEED.value
                        } else if (this.vehicleType == messages.VehicleType.VTOL) {
                            result = AirspeedParamKey.Q_LOIT_SPEED.value
                        }
                    }

                    // PX4 gives MPC_VEL_MANUAL for any frame.
                    AutopilotType.PX4 -> {
                        result = Px4MulticopterParams.MPC_VEL_MANUAL.value
                    }

                    else -> {}
                }
            }
        }
        // Null unless a branch above set a name.
        return result
    }

    /** Write roll rate I gain and check that the returned value matches. */
    suspend fun readRollRateI(value: Float): Boolean {
        val pid = resolveParamName(ParamKey.MC_ROLLRATE_I) ?: return false
        return writeParam(pid, value)?.paramValue == value
    }

    /** Write ATC_STR_RAT_I and check that the returned value matches. */
    suspend fun readAtcStrRatI(value: Float): Boolean {
        val pid = resolveParamName(ParamKey.ATC_STR_RAT_I) ?: return false
        return writeParam(pid, value)?.paramValue == value
    }

    /** Read a value within 2 s and map it to a ModeAfterDelay by ordinal. */
    suspend fun readModeAfterDelay(): ModeAfterDelay? {
        // Gives up after 2000 ms and returns null. Otherwise the number is truncated to Int and
        // matched against the ordinal of ModeAfterDelay, e.g. 2 selects the third entry.
        val raw = withTimeoutOrNull(2000) {
            messages.param.ParamDownloader(this@ParameterController).readModeAfterDelay().toInt()
        }
        // raw != null is tested inside the predicate, so a timeout yields null without any match.
        return ModeAfterDelay.entries.firstOrNull { raw != null && it.ordinal == raw }
    }

    /** Write roll rate K gain and check that the returned value matches. */
    suspend fun readRollRateK(value: Float): Boolean {
        // PX4-only roll rate K gain.
        val pid = resolveParamName(ParamKey.MC_ROLLRATE_K) ?: return false
        return writeParam(pid, value)?.paramValue == value
    }

    /** Write ATC_STR_RAT_P and check that the returned value matches. */
    suspend fun readAtcStrRatP(value: Float): Boolean {
        // Rover-only steering rate P gain.
        val pid = resolveParamName(ParamKey.ATC_STR_RAT_P) ?: return false
        return writeParam(pid, value)?.paramValue == value
    }

    /** Read RC failsafe action, from the cache first and from the vehicle otherwise. */
    suspend fun readRcFailsafeAction(): RcFailsafeAction? {
        // PX4 only, since RC_FS_ACT resolves only there.
        val pid = resolveParamName(ParamKey.RC_FS_ACT) ?: return null
        val cached = v1ParamCache[pid]
        if (cached != null) {
            // Float.toUInt truncates and clamps negative values to 0, so a stored -1 is matched as
            // 0 and 2.9 as 2.
            val i1 = cached.paramValue.toUInt()
            RcFailsafeAction.entries.firstOrNull { entry -> entry.value == i1 }?.let { return it }
        }
        // A cached value with no matching entry falls through to a fresh request, whose result is
        // final.
        val value = sendParamRequest(pid).paramValue
        return RcFailsafeAction.entries.firstOrNull { entry -> entry.value == value.toUInt() }
    }

    /** Write yaw P gain and check that the returned value matches. */
    suspend fun readYawP(value: Float): Boolean {
        // PX4-only yaw P gain.
        val pid = resolveParamName(ParamKey.MC_YAW_P) ?: return false
        return writeParam(pid, value)?.paramValue == value
    }

    /** Write the throttle failsafe code for the given mode and vehicle type and check that it was applied. */
    suspend fun checkThrottleFailsafe(mode: ThrottleFailSafeMode): Boolean {
        // Resolves the name first, then converts the mode to the number each family uses. For
        // example, copter RTL is written as 1 and rover CONTINUE_AUTO as 2. Modes not listed
        // become 0, and a frame outside the three families returns false before anything is sent.
        val pid = resolveParamName(ParamKey.FS_THR_ENABLE) ?: return false
        val vc = vehicleConfig.vehicleInfo
       // HELICOPTER shares the copter table here, while the fixed-wing table below depends on the
       // declaration order of ThrottleFailSafeMode.
       val value = when (vc.vehicleType) {
            VehicleType.QUADROTOR,
            VehicleType.HEXAROTOR,
            VehicleType.TRICOPTER,
            VehicleType.OCTOROTOR,
            VehicleType.HELICOPTER -> when (mode) {
                ThrottleFailSafeMode.RTL -> 1
                ThrottleFailSafeMode.CONTINUE_AUTO -> 2
                ThrottleFailSafeMode.LAND -> 3
                ThrottleFailSafeMode.SMART_RTL -> 4
                ThrottleFailSafeMode.SMART_LAND -> 5
                ThrottleFailSafeMode.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL -> 6
                ThrottleFailSafeMode.BRAKE_OR_LAND -> 7
                else -> 0
            }
            // Fixed-wing codes are chosen by the mode's position in ThrottleFailSafeMode.
            VehicleType.FIXED_WING -> when (mode.ordinal) {
                // Reordering the ThrottleFailSafeMode entries would change the numbers written for
                // fixed wing.
                1 -> 1
                7 -> 2
                8 -> 3
                9 -> 4
                13 -> 5
                else -> 0
            }
            // Rovers know only two modes; everything else writes 0.
            VehicleType.GROUND_ROVER -> when (mode) {
                ThrottleFailSafeMode.CONTINUE_AUTO -> 2
                ThrottleFailSafeMode.ENABLE -> 1
                else -> 0
            }
            else -> return false
        }
        // The codes are small non-negative ints, so value.toUInt().toFloat() equals
        // value.toFloat(); e.g. 3 compares with 3.0f.
        return writeParam(pid, value)?.paramValue == value.toUInt().toFloat()
    }

    /** Read RTL altitude, scaled by 100 for ArduPilot fixed-wing and PX4. */
    suspend fun readRtlAltitude(): Float? {
        // Example: PX4 stores 15, which is reported as 1500; an ArduPilot copter value is returned
        // unchanged.
        val pid = resolveParamName(ParamKey.RTL_ALT) ?: return null
        val raw = v1ParamCache[pid]?.paramValue ?: sendParamRequest(pid).paramValue
        return when (vehicleConfig.vehicleInfo.autopilotType) {
            AutopilotType.ARDUPILOTMEGA -> if (vehicleConfig.vehicleInfo.vehicleType == VehicleType.FIXED_WING) raw * 100 else raw
            AutopilotType.PX4 -> raw * 100
            else -> raw
        }
    }

    /** Write yaw rate I gain and check that the returned value matches. */
    suspend fun readYawRateI(value: Float): Boolean {
        val pid = resolveParamName(ParamKey.MC_YAWRATE_I) ?: return false
        return writeParam(pid, value)?.paramValue == value
    }

    /** Write waypoint radius, divided by 100 for PX4 and ArduPilot fixed-wing, and check that it was applied. */
    suspend fun checkWpRadius(desiredRadius: Float): Boolean {
        // Example: 250 is written as 2.5 on PX4 and on ArduPilot fixed wing; a copter gets 250
        // unchanged.
        val radius = when (vehicleConfig.vehicleInfo.autopilotType) {
            AutopilotType.PX4 -> desiredRadius / 100.0f
            AutopilotType.ARDUPILOTMEGA -> if (vehicleConfig.vehicleInfo.vehicleType == VehicleType.FIXED_WING) desiredRadius / 100.0f else desiredRadius
            else -> desiredRadius
        }
        // Resolved after scaling; false when WP_RADIUS has no name for this frame.
        val pid = resolveParamName(ParamKey.WP_RADIUS) ?: return false
        return writeParam(pid, radius)?.paramValue == radius
    }

    /** Read RC map pitch. */
    suspend fun readRcMapPitch(): RcChannelValue? {
        // Truncates to Int before RcChannelValue.fromValue; null when that number has no entry.
        val pid = resolveParamName(ParamKey.RCMAP_PITCH) ?: return null
        val value = v1ParamCache[pid]?.paramValue ?: sendParamRequest(pid).paramValue
        return RcChannelValue.fromValue(value.toInt())
    }


    // Checks RC channel parameters, reads RC mapping values and writes speed parameters,
    // verifying the value the vehicle reports back.
    // --- RC map ---
    suspend fun getRcMapRoll(): RcChannelValue? {
        // Same cache-first read as readRcMapPitch, written with let.
        return resolveParamName(ParamKey.RCMAP_ROLL)?.let { rollName ->
            (paramCache[rollName] ?: sendParamRequest(rollName)).let {
                RcChannelValue.fromValue(it.paramValue.toInt())
            }
        }
    }

    /**
     * Null when RCMAP_THROTTLE does not resolve or the channel number has no RcChannelValue.
     */
    suspend fun getRcMapThrottle(): RcChannelValue? = resolveParamName(ParamKey.RCMAP_THROTTLE)?.let {
        (paramCache[it] ?: sendParamRequest(it)).let { param ->
            RcChannelValue.fromValue(param.paramValue.toInt())
        }
    }

    // --- RC channel checks ---
    suspend fun checkRcChannelsValid(): Boolean {
        // Autopilots other than PX4 and ArduPilot are reported valid without any request.
        if (
            vehicleConfig.vehicleInfo.autopilotType != AutopilotType.PX4 &&
            vehicleConfig.vehicleInfo.autopilotType != AutopilotType.ARDUPILOTMEGA
        ) {
            return true
        }
        // The four reads run one after another, and each may suspend on a request. The order roll,
        // yaw, pitch, throttle only fixes the order of requests.
        val rcMapChannels = listOf(
            getRcMapRoll()?.value,
            readRcMapYaw()?.value,
            readRcMapPitch()?.value,
            getRcMapThrottle()?.value
        )

        // The return inside forEach leaves checkRcChannelsValid itself, because forEach is inline;
        // the first unmapped or bad channel ends the check.
        rcMapChannels.forEach { i ->
            if (i == null) return false

            // The names are built directly as RC<n>_MIN/TRIM/MAX without resolveParamName, so the
            // same format is used on both autopilots; channel 3 reads RC3_MIN, RC3_TRIM and
            // RC3_MAX.
            val paramNameMin = "RC${i}_MIN"
            val paramNameTrim = "RC${i}_TRIM"
            val paramNameMax = "RC${i}_MAX"
            // Up to three requests per channel when nothing is cached, twelve in all for four
            // channels.
            val minVal = (paramCache[paramNameMin] ?: sendParamRequest(paramNameMin)).paramValue
            val trimVal = (paramCache[paramNameTrim] ?: sendParamRequest(paramNameTrim)).paramValue
            val maxVal = (paramCache[paramNameMax] ?: sendParamRequest(paramNameMax)).paramValue

            // Untouched default calibration or a non-increasing min/trim/max counts as invalid
            if (
                (minVal == 1100.0f && trimVal == 1500.0f && maxVal == 1900.0f) ||
                (!(trimVal > minVal) || !(maxVal > trimVal))
                ) return false
        }
        // Reached only when all four channels were mapped and passed.
        return true
    }

    // --- Airspeed / speed checks ---
    suspend fun isAirspeedMinValid(airspeedMin: Int): Boolean {
        // The elvis return inside the argument list exits before writeParam is called when no name
        // resolves.
        return writeParam(resolveParamName(ParamKey.AIRSPEED_MIN) ?: return false, airspeedMin)?.paramValue == airspeedMin.toFloat()
    }

    /**
     * Divides by 100 for PX4, for ArduPilot rover, and for ArduPilot fixed wing when the
     * cruise-speed name was chosen, e.g. 1500 becomes 15.0. A fixed wing on the TRIM_ARSPD_CM name
     * keeps 1500. getWpNavSpeed multiplies back in the same cases.
     */
    suspend fun isWpnavSpeedValid(newSpeed: Float): Boolean {
        val autopilot = vehicleConfig.vehicleInfo.autopilotType
        var updatedSpeed = newSpeed
        val wpNavSpeedParam = resolveParamName(ParamKey.WPNAV_SPEED) ?: return false
        if (autopilot == AutopilotType.ARDUPILOTMEGA &&
            vehicleConfig.vehicleInfo.vehicleType == VehicleType.FIXED_WING &&
            wpNavSpeedParam == AirspeedParamKey.AIRSPEED_CRUISE.value
        ) {
            updatedSpeed /= 100f
        }
        if (autopilot == AutopilotType.ARDUPILOTMEGA &&
            vehicleConfig.vehicleInfo.vehicleType == VehicleType.GROUND_ROVER
        ) {
            updatedSpeed /= 100f
        }
        if (autopilot == AutopilotType.PX4) {
            updatedSpeed /= 100f
        }
        // The echo is compared with the scaled value, so the comparison is always against what was
        // actually sent.
        return writeParam(wpNavSpeedParam, updatedSpeed)?.paramValue == updatedSpeed
    }

    /**
     * Only PX4 is scaled: 250 becomes 2.5.
     */
    suspend fun isWpnavSpeedUpValid(newSpeed: Float): Boolean {
        val autopilot = vehicleConfig.vehicleInfo.autopilotType
        var updatedSpeed = newSpeed
        val wpNavVerticalSpeedParam = resolveParamName(ParamKey.WPNAV_SPEED_UP) ?: return false
        if (autopilot == AutopilotType.PX4) {
            updatedSpeed /= 100f
        }
        return writeParam(wpNavVerticalSpeedParam, updatedSpeed)?.paramValue == updatedSpeed
    }
    /**
     * On PX4 this writes the same parameter as setLandSpeed, since both keys resolve to the
     * multicopter land speed, but only this method divides by 100.
     */
    suspend fun isWpnavSpeedDnValid(newSpeed: Float): Boolean {
        val autopilot = vehicleConfig.vehicleInfo.autopilotType
        var updatedSpeed = newSpeed
        val wpNavVerticalSpeedParam = resolveParamName(ParamKey.WPNAV_SPEED_DN) ?: return false
        if (autopilot == AutopilotType.PX4) {
            updatedSpeed /= 100f
        }
        return writeParam(wpNavVerticalSpeedParam, updatedSpeed)?.paramValue == updatedSpeed
    }

    // --- Special parameters ---
    suspend fun checkYawRate(newRate: Float): Boolean {
        // PX4 only, since MC_YAWRATE_K resolves only there.
        return writeParam(resolveParamName(ParamKey.MC_YAWRATE_K) ?: return false, newRate)?.paramValue == newRate
    }

    /**
     * Writes pwmValue as a float; an integer-typed parameter accepts it because the whole-number
     * test passes, e.g. 1900 becomes 1900.0f.
     */
    suspend fun getMotPwmMax(pwmValue: Int): Boolean {
        return writeParam(resolveParamName(ParamKey.MOT_PWM_MAX) ?: return false, pwmValue.toFloat())?.paramValue == pwmValue.toFloat()
    }

    /**
     * Cache-first read, truncated to Int and mapped through RcChannelValue.fromValue.
     */
    suspend fun readRcMapYaw(): RcChannelValue? {
        val name = resolveParamName(ParamKey.RCMAP_YAW) ?: return null
        val v = paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
        return RcChannelValue.fromValue(v.toInt())
    }

    /**
     * ArduPilot only, like every MOT_ key.
     */
    suspend fun setMotorPwmMin(minPwm: Int): Boolean {
        val name = resolveParamName(ParamKey.MOT_PWM_MIN) ?: return false
        val result = writeParam(name, minPwm.toFloat())
        return result?.paramValue == minPwm.toFloat()
    }

    /**
     * ArduPilot multirotors only.
     */
    suspend fun setAtcAngYawP(value: Float): Boolean {
        val name = resolveParamName(ParamKey.ATC_ANG_YAW_P) ?: return false
        val result = writeParam(name, value)
        return result?.paramValue == value
    }

    /**
     * Cache-first read; null outside ArduPilot multirotors.
     */
    suspend fun getAvoidBehave(): Float? {
        val name = resolveParamName(ParamKey.AVOID_BEHAVE) ?: return null
        return paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
    }

    /**
     * Returns the current value of each FlyControlParam that differs from its expected value,
     * keyed by paramId; matching entries are left out. Values are compared after truncation to
     * Int, so 1.9 counts as 1. Cached values are used when present, unlike in
     * checkAllParamsNeedReboot.
     */
    suspend fun collectChangedParams(): Map<String, Int> {
        val paramMath = mutableMapOf<String, Int>()

        FlyControlParam.entries.forEach { param ->
            val currentValue = (paramCache[param.paramId]?.paramValue
                ?: sendParamRequest(param.paramId).paramValue).toInt()

            if (currentValue != param.value) {
                paramMath[param.paramId] = currentValue
            } else {
                // remove changes the map only when two entries share a paramId; the later entry
                // then decides.
                paramMath.remove(param.paramId)
            }
        }
        return paramMath
    }

    /**
     * ArduPilot only.
     */
    suspend fun setMotorSpinArm(value: Float): Boolean {
        val name = resolveParamName(ParamKey.MOT_SPIN_ARM) ?: return false
        val result = writeParam(name, value)
        return result?.paramValue == value
    }

    /**
     * Sends behavior.value as an Int and compares the echo with its float.
     */
    suspend fun setWpYawBehavior(behavior: YawBehavior): Boolean {
        val name = resolveParamName(ParamKey.WP_YAW_BEHAVIOR) ?: return false
        val result = writeParam(name, behavior.value.toInt())
        return result?.paramValue == behavior.value.toFloat()
    }

    /**
     * Cache-first read; null outside ArduPilot multirotors.
     */
    suspend fun getAvoidEnable(): Float? {
        val name = resolveParamName(ParamKey.AVOID_ENABLE) ?: return null
        return paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
    }

    /**
     * 读取串口波特率（自动处理 {{CHANNEL}} 占位符）
     * @param channel 串口通道号
     * @return 对应的 BaudRateKind，未解析到参数名或无匹配值时返回 null
     */
    suspend fun getSerialBaud(channel: Int): BaudRateKind? {
        // Example: a cached value with no BaudRateKind entry triggers one fresh request; if that
        // value also has none, the result is null.
        val name = resolveParamName(ParamKey.SERIAL_BAUD) ?: return null
        val paramName = name.replace("{{CHANNEL}}", channel.toString())
        // 缓存值没有对应的枚举时，重新向飞控请求
        paramCache[paramName]?.paramValue?.let { cached ->
            val cachedValue = cached.toInt()
            BaudRateKind.entries.firstOrNull { it.value == cachedValue }?.let { return it }
        }
        val value = sendParamRequest(paramName).paramValue
        val baudValue = value.toInt()
        return BaudRateKind.entries.firstOrNull { it.value == baudValue }
    }

    /**
     * ArduPilot only.
     */
    suspend fun setMotorSpinMax(value: Float): Boolean {
        val name = resolveParamName(ParamKey.MOT_SPIN_MAX) ?: return false
        val result = writeParam(name, value)
        return result?.paramValue == value
    }

    /**
     * Fixed wing and VTOL_FIXEDROTOR write the fixed-wing yaw rate D key instead.
     */
    suspend fun setAtcRatYawD(value: Float): Boolean {
        val name = resolveParamName(ParamKey.ATC_RAT_YAW_D) ?: return false
        val result = writeParam(name, value)
        return result?.paramValue == value
    }

    /**
     * Cache-first read; null outside ArduPilot multirotors.
     */
    suspend fun getAvoidMargin(): Float? {
        val name = resolveParamName(ParamKey.AVOID_MARGIN) ?: return null
        return paramCache[name]?.paramValue ?: sendParamRequest(name).paramValue
    }

    /**
     * 读取串口协议（自动处理 {{CHANNEL}} 占位符）
     * @param channel 串口通道号
     * @return 对应的 ProtocolKind，未解析到参数名或无匹配值时返回 null
     */
    suspend fun getSerialProtocol(channel: Int): ProtocolKind? {
        // Same cache-then-retry pattern as getSerialBaud, matched against ProtocolKind.
        val name = resolveParamName(ParamKey.SERIAL_PROTOCOL) ?: return null
        val paramName = name.replace("{{CHANNEL}}", channel.toString())
        // 缓存值没有对应的枚举时，重新向飞控请求
        paramCache[paramName]?.paramValue?.let { cached ->
            val cachedValue = cached.toInt()
            ProtocolKind.entries.firstOrNull { it.value == cachedValue }?.let { return it }
        }
        val value = sendParamRequest(paramName).paramValue
        val protocolValue = value.toInt()
        return ProtocolKind.entries.firstOrNull { it.value == protocolValue }
    }


    // ArduPilot and PX4 parameter controller — reads, writes and caches flight controller parameters
    /**
     * Get battery arm voltage (dynamic key BATT_ARM_VOLT)
     */
    suspend fun getBatteryArmVoltage(): Float {
        // Returns 0f when no name resolves, which cannot be told apart from a stored 0. On PX4
        // that is always the case, because BATT_ARM_VOLT resolves only on ArduPilot.
        val key = ParamKey.BATT_ARM_VOLT
        val paramName = resolveParamName(key) ?: return 0f
        return paramCache[paramName]?.paramValue ?: sendParamRequest(paramName).paramValue
    }


    /**
     * Get servo function
     */
    fun getServoFunction(channel: Int): ServoFunction? {
        // Not suspending: it reads only paramCache and returns null when the channel's parameter
        // was never cached, instead of requesting it.
        val key = ParamKey.SERVO_FUNCTION
        val paramName = resolveParamName(key) ?: return null
        val channelParam = paramName.replace("{{CHANNEL}}", channel.toString())
        val rawValue = paramCache[channelParam]?.paramValue?.toInt() ?: return null

        val vehicleInfo = vehicleConfig.vehicleInfo
        val vehicleType = vehicleInfo.vehicleType
        val authType2 = vehicleInfo.autopilotType

        // Uses MavTypeMapper directly, without the Q_ENABLE step of the vehicleType property.
        // FixedWing and VTOL share a branch below, so the result is the same either way.
        val vEntry = MavTypeMapper.toVehicleType(vehicleType)

        // ArduPilot — typed check only for ArduPilot
        if (authType2 != AutopilotType.ARDUPILOTMEGA) {
            return null
        }
        // A value with no enum entry still returns a ServoFunction with an empty name. Null
        // therefore means only an unsupported autopilot or family, or a parameter that is not
        // cached.
        return when (vEntry) {
            messages.VehicleType.MultiRotor -> {
                // MultiRotor → MultiRotorFunction
                val function = messages.MultiRotorFunction.entries.find { it.value == rawValue }
                ServoFunction(rawValue, function?.name ?: "")
            }

            messages.VehicleType.FixedWing,
            messages.VehicleType.VTOL -> {
                // FixedWing, VTOL
                val function = messages.FixedWingFunction.entries.find { it.value == rawValue }
                ServoFunction(rawValue, function?.name ?: "")
            }

            messages.VehicleType.RoverBoat -> {
                // RoverBoat
                val function = messages.RoverFunction.entries.find { it.value == rawValue }
                ServoFunction(rawValue, function?.name ?: "")
            }

            else ->
                null
        }
    }

    /**
     * Get servo trim value
     */
    fun getServoTrim(channel: Int): Int? {
        // Cache only, like getServoFunction; the value is truncated to Int and null when not
        // cached.
        val key = ParamKey.SERVO_TRIM
        val paramName = resolveParamName(key) ?: return null
        val channelParam = paramName.replace("{{CHANNEL}}", channel.toString())
        return paramCache[channelParam]?.paramValue?.toInt()
    }

    /**
     * Get throttle failsafe action (dynamic key FS_THR_ENABLE)
     */
    suspend fun getThrottleFailsafeAction(): ThrottleFailSafeMode? {
        // Two paths. A cached value is rounded and mapped with the actual frame. If it is not
        // cached or fromParam returns null, the value is requested and mapped with the copter
        // frames collapsed to QUADROTOR.
        val key = ParamKey.FS_THR_ENABLE
        val paramName = resolveParamName(key) ?: return null
        Log2.debug("name: $paramName", "ParameterController")
        val value = paramCache[paramName]?.let { param ->
            Log2.debug("value: $param", "ParameterController")
            // roundToInt rounds halves upward: 2.5 becomes 3 and 1.4 becomes 1.
            val intValue = param.paramValue.roundToInt()
            val vehicleType = vehicleConfig.vehicleInfo.vehicleType
            ThrottleFailSafeMode.fromParam(intValue, vehicleType)
        }
        if (value != null) {
            return value
        } else {
            val vh = vehicleConfig.vehicleInfo.vehicleType
            // A frame outside these types returns null before any request; HELICOPTER is kept as
            // its own type.
            val msg = when (vh) {
                // Copter frames are all read with the quadrotor mapping
                MavType.QUADROTOR,
                MavType.HEXAROTOR,
                MavType.TRICOPTER,
                MavType.OCTOROTOR -> MavType.QUADROTOR
                MavType.FIXED_WING -> vh
                MavType.GROUND_ROVER -> vh
                MavType.HELICOPTER -> vh
                else -> return null
            }
            // The fresh value is used even when a cached one existed but did not map.
            val th: Float = sendParamRequest(paramName).paramValue
            val mm = th.roundToInt()
            return ThrottleFailSafeMode.fromParam(mm, msg)
        }
    }

    /**
     * Returns true when the echo equals the target, i.e. the write took effect. writeParam already
     * routes PX4 to setParameter, so both branches end in the same send.
     */
    suspend fun isParameterChanged(paramName: String, targetValue: Number): Boolean {
        val result = if (vehicleConfig.vehicleInfo.autopilotType != AutopilotType.PX4) {
            writeParam(paramName, targetValue)
        } else {
            setParameter(paramName, targetValue)
        }
        return result?.paramValue == targetValue.toFloat()
    }

    /**
     * Writes yaw rate P; true when the returned value matches
     */
    suspend fun isYawRatePDifferent(float: Float): Boolean {
        // ArduPilot multirotors use the ATC yaw rate P entry, fixed wing the fixed-wing yaw rate P
        // key.
        val key = ParamKey.ATC_RAT_YAW_P
        val paramName = resolveParamName(key) ?: return false

        val param = writeParam(paramName, float)
        return param?.paramValue == float
    }

    /**
     * Writes yaw rate I; true when the returned value matches
     */
    suspend fun isYawRateIDifferent(float: Float): Boolean {
        val key = ParamKey.ATC_RAT_YAW_I
        val paramName = resolveParamName(key) ?: return false

        val param = writeParam(paramName, float)
        return param?.paramValue == float
    }

    /**
     * Writes pitch angle P; true when the returned value matches
     */
    suspend fun isPitchAngPDifferent(float: Float): Boolean {
        // ArduPilot multirotors only.
        val key = ParamKey.ATC_ANG_PIT_P
        val paramName = resolveParamName(key) ?: return false

        val param = writeParam(paramName, float)
        return param?.paramValue == float
    }

    /**
     * Writes pitch rate D; true when the returned value matches
     */
    suspend fun isPitchRateDDifferent(float: Float): Boolean {
        // Fixed wing and VTOL_FIXEDROTOR write the fixed-wing pitch rate D key.
        val key = ParamKey.ATC_RAT_PIT_D
        val paramName = resolveParamName(key) ?: return false

        val param = writeParam(paramName, float)
        return param?.paramValue == float
    }

    /**
     * Writes minimum motor spin; true when the returned value matches, null without a parameter name
     */
    suspend fun isMotorSpinMinDifferent(float: Float): Boolean? {
        // Returns null rather than false when the key does not resolve, i.e. on any non-ArduPilot
        // autopilot.
        val key = ParamKey.MOT_SPIN_MIN
        val paramName = resolveParamName(key) ?: return null

        val param = writeParam(paramName, float)
        return param?.paramValue == float
    }


    /**
     * Get battery capacity (mAh)
     */
    suspend fun getBatteryCapacity(): Float? {
        // On PX4 this reads the BAT1 capacity entry, the only battery key that resolves there.
        val key = ParamKey.BATT_CAPACITY
        val paramName = resolveParamName(key) ?: return null
        return (paramCache[paramName]
            ?: sendParamRequest(paramName)).paramValue
    }

    /**
     * Get battery critical voltage (dynamic key BATT_CRT_VOLT)
     */
    suspend fun getBatteryCriticalVoltage(): Float {
        // 0f fallback when the key does not resolve, e.g. on PX4.
        val key = ParamKey.BATT_CRT_VOLT
        val paramName = resolveParamName(key) ?: return 0f
        return paramCache[paramName]?.paramValue ?: sendParamRequest(paramName).paramValue
    }


    // Reads of individual vehicle parameters, writes of PID and rate values,
    // and the reset of the parameter download state.
    suspend fun getBatteryAmpPerVolt(): Float? {
        // Cache-first read; null outside ArduPilot copters, fixed wing and rover.
        val paramName = resolveParamName(ParamKey.BATT_AMP_PERVLT)?:return null
        return paramCache[paramName]?.paramValue?:sendParamRequest(paramName).paramValue
    }
    /** BATT_MONITOR, written by BatteryController.setCellCount; true when the echo matches. */
    suspend fun checkCellCount(count: Int): Boolean {
        // Sends count as an Int; false when the key does not resolve or the name is not cached.
        val name = resolveParamName(ParamKey.BATT_MONITOR) ?: return false
        val result = writeParam(name, count) ?: return false
        return result.paramValue == count.toFloat()
    }

    /** BATT_VOLT_MULT, as BatteryController.checkThresholds computes it; true when the echo matches. */
    suspend fun checkVoltageThreshold(value: Float): Boolean {
        // False on PX4, where BATT_VOLT_MULT has no name.
        val name = resolveParamName(ParamKey.BATT_VOLT_MULT) ?: return false
        val result = writeParam(name, value) ?: return false
        return result.paramValue == value
    }

    /** BATT_AMP_PERVLT, as BatteryController.checkThresholds computes it; true when the echo matches. */
    suspend fun checkCurrentThreshold(value: Float): Boolean {
        // False when unresolved or when writeParam returns null for a name that is not cached.
        val name = resolveParamName(ParamKey.BATT_AMP_PERVLT) ?: return false
        val result = writeParam(name, value) ?: return false
        return result.paramValue == value
    }
    /**
     * The Q_ keys resolve on ArduPilot for any frame, so this sends whenever the name is cached.
     */
    suspend fun writeQRatePitchD(value: Float): Boolean {
        val paramName = resolveParamName(ParamKey.Q_A_RAT_PIT_D)?:return false
        val result = writeParam(paramName, value)
        return result?.paramValue==value
    }
    /**
     * Same as writeQRatePitchD, for the angle P gain.
     */
    suspend fun writeQAnglePitchP(value: Float): Boolean {
        val paramName = resolveParamName(ParamKey.Q_A_ANG_PIT_P)?:return false
        val result = writeParam(paramName, value)
        return result?.paramValue==value
    }
    /**
     * Fixed wing and VTOL_FIXEDROTOR write the fixed-wing pitch rate P key.
     */
    suspend fun writeAtcRatePitchP(value: Float): Boolean {
        val paramName = resolveParamName(ParamKey.ATC_RAT_PIT_P)?:return false
        val result = writeParam(paramName, value)
        return result?.paramValue==value
    }
    suspend fun writeAtcRatePitchI(value: Float): Boolean {
        val paramName = resolveParamName(ParamKey.ATC_RAT_PIT_I)?:return false
        val result = writeParam(paramName, value)
        return result?.paramValue==value
    }
    /**
     * Example: a PX4 value of 2.5 is returned as 250; an ArduPilot copter radius is returned as
     * stored.
     */
    suspend fun getWpRadius(): Float? {
        val paramName = resolveParamName(ParamKey.WP_RADIUS)?:return null
        var value = paramCache[paramName]?.paramValue?:sendParamRequest(paramName).paramValue
        // Scaled by 100 for these autopilot and vehicle types
        if(vehicleConfig.vehicleInfo.autopilotType==AutopilotType.PX4||(vehicleConfig.vehicleInfo.autopilotType==AutopilotType.ARDUPILOTMEGA && vehicleConfig.vehicleInfo.vehicleType==VehicleType.FIXED_WING)) {
            value *= 100
        }
        return value
    }
    /**
     * PX4 only. toUInt truncates and clamps negatives to 0 before the match.
     */
    suspend fun getComLowBatteryAction(): FailSafeMode? {
        val paramName = resolveParamName(ParamKey.COM_LOW_BAT_ACT)?:return null
        // A cached value without a matching entry is requested again
        val cached = paramCache[paramName]
        if (cached != null) {
            val cachedValue = cached.paramValue.toUInt()
            val action = FailSafeMode.entries.firstOrNull { it.value == cachedValue }
            if (action != null) {
                return action
            }
        }
        val result = sendParamRequest(paramName).paramValue.toUInt()
        return FailSafeMode.entries.firstOrNull { it.value == result }
    }
    /**
     * PX4 only; cache-first read.
     */
    suspend fun getBatteryCriticalThreshold(): Float? {
        val paramName = resolveParamName(ParamKey.BAT_CRIT_THR)?:return null
        return paramCache[paramName]?.paramValue?:sendParamRequest(paramName).paramValue
    }
    /**
     * PX4 only; cache-first read.
     */
    suspend fun getBatteryEmergencyThreshold(): Float? {
        val paramName = resolveParamName(ParamKey.BAT_EMERGEN_THR)?:return null
        return paramCache[paramName]?.paramValue?:sendParamRequest(paramName).paramValue
    }
    /**
     * ArduPilot multirotors only; a cached value with no YawBehavior entry is requested again, and
     * that answer is final.
     */
    suspend fun getWpYawBehavior(): YawBehavior? {
        val paramName = resolveParamName(ParamKey.WP_YAW_BEHAVIOR)?:return null
        // A cached value without a matching entry is requested again
        val cached = paramCache[paramName]
        if (cached != null) {
            val cachedValue = cached.paramValue.toUInt()
            val behavior = YawBehavior.entries.firstOrNull { it.value == cachedValue }
            if (behavior != null) {
                return behavior
            }
        }
        val result = sendParamRequest(paramName).paramValue.toUInt()
        return YawBehavior.entries.firstOrNull { it.value == result }
    }
    /**
     * Multiplies by 100 in the same cases isWpnavSpeedValid divides, so 15.0 on PX4 reads back as
     * 1500.
     */
    suspend fun getWpNavSpeed(): Float? {
        val paramName = resolveParamName(ParamKey.WPNAV_SPEED)?:return null
        var value = paramCache[paramName]?.paramValue?:sendParamRequest(paramName).paramValue
        val autopilot = vehicleConfig.vehicleInfo.autopilotType
        val vehicleType = vehicleConfig.vehicleInfo.vehicleType
        if (autopilot==AutopilotType.ARDUPILOTMEGA&&vehicleType==VehicleType.FIXED_WING
            && paramName==AirspeedParamKey.AIRSPEED_CRUISE.value) {
            value *= 100
        }
        if (autopilot==AutopilotType.ARDUPILOTMEGA&&vehicleType==VehicleType.GROUND_ROVER) {
            value *= 100
        }
        if (autopilot==AutopilotType.PX4) {
            value *= 100
        }
        return value
    }
    /**
     * Never null: RTL when the key does not resolve (PX4) or when no ControlMode matches the fresh
     * value.
     */
    suspend fun getBattFsLowAction(): ControlMode {
        val paramName = resolveParamName(ParamKey.BATT_FS_LOW_ACT)?:return ControlMode.RTL
        // A cached value without a matching mode is requested again
        val cached = paramCache[paramName]
        if (cached != null) {
            // ControlMode.fromValue takes the MAVLink frame type, so the same number can mean
            // different modes for copter, plane and rover.
            val mode = ControlMode.fromValue(cached.paramValue.toUInt(),vehicleConfig.vehicleInfo.vehicleType)
            if (mode != null) {
                return mode
            }
        }
        val value = sendParamRequest(paramName).paramValue.toUInt()
        return ControlMode.fromValue(value,vehicleConfig.vehicleInfo.vehicleType)?:ControlMode.RTL
    }
    /**
     * Starts a full download. It clears cached values and the list, marks the state REQUESTING,
     * launches StallWatchdog with 0, and sends PARAM_REQUEST_LIST. Until the cache fills again,
     * every cache-first getter requests from the vehicle and writeParam returns null for every
     * name. paramsByIndex and pendingIndexes are left as they are.
     */
    fun reset() {
        retryCount=0
        // Timestamp of the start of this list request.
        lastUpdateTime = System.currentTimeMillis()
        state = ComponentHolder.REQUESTING
        paramCache.clear()
        paramList.value = emptyList()
        // Runs on Dispatchers.IO in a fresh scope; 0L is passed where requestParameters passes its
        // per-request budget.
        job = CoroutineScope(Dispatchers.IO).launch(block = StallWatchdog(0L, this@ParameterController))
        val header = ParamRequestList.Builder()
        header.targetSystem = targetSystemId()
        header.targetComponent = 1u
        // Under the MAVLink parameter protocol, PARAM_REQUEST_LIST asks the autopilot to send
        // every parameter as a PARAM_VALUE message.
        sender!!.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),ParamRequestList(header.targetSystem, header.targetComponent))
    }

    /**
     * 按参数名登记等待项并发送请求，挂起直到 [pending] 中对应的回复到达。
     */
    suspend fun sendParamRequest(name: String): ParamValue {
        // The entry is registered before sending, so a reply arriving right after the send finds
        // it. A later request for the same name, made while this one still waits, shares this entry.
        val deferred = pending[name]?.takeIf { it.isActive }
            ?: CompletableDeferred<ParamValue>().also { pending[name] = it }
        // The builder only supplies the target system and component for the constructor call
        // below.
        val paramSet = ParamRequestRead.Builder().apply {
            targetSystem = targetSystemId()
            targetComponent = 1u
        }
        // A param_index of -1 tells the autopilot to look the parameter up by name, under MAVLink
        // rules.
        sender!!.sendMessage(
            MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
            ParamRequestRead(
                paramSet.targetSystem,
                paramSet.targetComponent,
                name,
                (-1).toShort()
            )
        )

        // Waits without a timeout. Concurrent callers for the same name resume together when the
        // shared entry completes.
        return deferred.await()
    }

    /**
     * Q_ key, ArduPilot only, for any frame.
     */
    suspend fun checkQuadRatePitchI(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_RAT_PIT_I) ?: return false
        return writeParam(key, checkValue).let { it?.paramValue == checkValue }
    }

    //========电池==========
    suspend fun getBatteryLowVolt(): Float {
        // 0f fallback when BATT_LOW_VOLT does not resolve, e.g. on PX4.
        val key = resolveParamName(ParamKey.BATT_LOW_VOLT) ?: return 0f
        return paramCache.get(key)?.paramValue ?: sendParamRequest(key).paramValue
    }

    /**
     * Writes checkValue and compares the echo; nothing is measured.
     */
    suspend fun isBatteryArmVoltReached(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.BATT_ARM_VOLT) ?: return false
        return writeParam(key, checkValue).let { it?.paramValue == checkValue }
    }

    /**
     * Q_ key, ArduPilot only.
     */
    suspend fun checkQuadRatePitchP(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_RAT_PIT_P) ?: return false
        return writeParam(key, checkValue).let { it?.paramValue == checkValue }
    }

    /**
     * Cache-first read; null on PX4.
     */
    suspend fun getBatteryMonitor(): Float? {
        val key = resolveParamName(ParamKey.BATT_MONITOR) ?: return null
        return paramCache.get(key)?.paramValue ?: sendParamRequest(key).paramValue
    }

    /**
     * The value is sent truncated to Int, e.g. 5200.0f goes out as 5200, which passes the check
     * for integer types.
     */
    suspend fun setBatteryCapacity(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.BATT_CAPACITY) ?: return false
        return writeParam(key, checkValue.toInt()).let {it?.paramValue == checkValue}
    }

    /**
     * Q_ key, ArduPilot only.
     */
    suspend fun checkQuadAngleRollP(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_ANG_RLL_P) ?: return false
        return writeParam(key, checkValue).let { it?.paramValue == checkValue }
    }

    /**
     * Cache-first read; null on PX4.
     */
    suspend fun getBatteryVoltMult(): Float? {
        val key = resolveParamName(ParamKey.BATT_VOLT_MULT) ?: return null
        return paramCache.get(key)?.paramValue ?: sendParamRequest(key).paramValue
    }

    /**
     * ArduPilot only; writes and compares the echo.
     */
    suspend fun isBatteryCriticalVolt(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.BATT_CRT_VOLT) ?: return false
        return writeParam(key, checkValue).let { it?.paramValue == checkValue }
    }

    /**
     * Q_ key, ArduPilot only.
     */
    suspend fun checkQuadRateRollD(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_RAT_RLL_D) ?: return false
        return writeParam(key, checkValue).let { it?.paramValue == checkValue }
    }

    /**
     * PX4 only; cache-first read.
     */
    suspend fun getBatteryLowThreshold(): Float? {
        val key = resolveParamName(ParamKey.BAT_LOW_THR) ?: return null
        return paramCache.get(key)?.paramValue ?: sendParamRequest(key).paramValue
    }

    /**
     * Writes the PX4 critical threshold; null when the key does not resolve.
     */
    suspend fun getBatteryCritThreshold(checkValue: Float): Boolean? {
        val key = resolveParamName(ParamKey.BAT_CRIT_THR) ?: return null
        return writeParam(key, checkValue).let { it?.paramValue == checkValue }
    }

    /**
     * Q_ key, ArduPilot only.
     */
    suspend fun checkQuadRateRollI(checkValue: Float): Boolean {
        val key = resolveParamName(ParamKey.Q_A_RAT_RLL_I) ?: return false
        return writeParam(key, checkValue).let { it?.paramValue == checkValue }
    }

    /**
     * Reads COMPASS_CAL_FIT and maps the rounded number with UavCanNodeType.fromValue. A cached
     * value that maps to null triggers a fresh request, whose mapping may be null again.
     */
    suspend fun getCompassCalFit(): UavCanNodeType? {
        val key = resolveParamName(ParamKey.COMPASS_CAL_FIT) ?: return null
        // 缓存缺失或缓存值无法映射时重新请求
        return paramCache.get(key)
            ?.let { UavCanNodeType.fromValue(it.paramValue.roundToInt()) }
            ?: sendParamRequest(key).let { UavCanNodeType.fromValue(it.paramValue.roundToInt()) }
    }

    /**
     * 电池电流的适配系数
     */
    suspend fun  getBatteryAmpPerVolt(
        value: Float
    ): Any? {
        // Overload that writes. Returns the Boolean false when no name resolves, otherwise whether
        // the echo equals value, typed as Any?.
        val paramName = resolveParamName(ParamKey.BATT_AMP_PERVLT) ?: return false
        val back = writeParam(paramName, value)
        return back?.paramValue == value
    }

    /**
     *
     * PID 横滚参数参数获取
     */
    suspend fun getRateRollP( value: Float): Any? {

        // Writes Q_A_RAT_RLL_P; every path returns a Boolean, though the declared type is Any?.
        val key = resolveParamName(ParamKey.Q_A_RAT_RLL_P)
        if (key != null){
            val back = writeParam(key, value)
            // A null result from writeParam, i.e. the name not being cached, is reported as false.
            val retValue = back?: return false
            return retValue.paramValue == value
        }
        return false
    }

    /**
     * PID 偏航参数参数获取
     */
    suspend fun getRateYawD(
        value: Float
    ): Any? {

        // Same write-and-compare for Q_A_RAT_YAW_D.
        val key = resolveParamName(ParamKey.Q_A_RAT_YAW_D)
        if (key != null){
            val back = writeParam(key, value)
            val retValue = back?: return false
            return retValue.paramValue == value
        }
        return false
    }

    /**
     * PID Yaw参数获取
     */
    suspend fun getRateYawI(
        value: Float
    ): Any? {
        // Same write-and-compare for Q_A_RAT_YAW_I.
        val key = resolveParamName(ParamKey.Q_A_RAT_YAW_I)
        if (key != null) {
            val back = writeParam(key, value)
            val retValue = back?: return false
            return retValue.paramValue == value
        }
        return false

    }

    /**
     * 地磁是否被使用
     */
    suspend fun isCompassUsed(compassId: Int): Boolean {
        // Reads one of three fixed names without resolveParamName, so it is tried on any
        // autopilot; any other id returns false without a request.
        val paramName = when (compassId) {
            1 -> "COMPASS_USE"
            2 -> "COMPASS_USE2"
            3 -> "COMPASS_USE3"
            else -> ""
        }
        if (paramName.isEmpty()) return false
        val cachedParam = paramCache[paramName]
        val paramValue = cachedParam?.paramValue ?: sendParamRequest(paramName).paramValue
        // The value is truncated before the test: 1.0 and 1.9 count as used, 0 and 2 do not.
        return paramValue.toInt() == 1
    }

    /**
     * 获取电池故障保护阈值
     */
    suspend fun getBatteryEmergencyThreshold(
        value: Float
    ): Any? {
        // Writes the PX4 emergency threshold; null only when the key does not resolve.
        val paramKey = resolveParamName(ParamKey.BAT_EMERGEN_THR) ?: return null
        val back = writeParam(paramKey, value)
        return back?.paramValue == value
    }

    /**
     * Yaw
     */
    suspend fun getAngleYawP(
        value: Float
    ): Any? {
        // Same write-and-compare for Q_A_ANG_YAW_P, with false when unresolved.
        val key = resolveParamName(ParamKey.Q_A_ANG_YAW_P)
        if (key != null){
            val back = writeParam(key, value)
            val retValue = back ?: return false
            return retValue.paramValue == value
        }
        return false
    }

    /**
     * 获取电池临界故障行为
     */
    suspend fun getBatteryFailsafeCritAction(): FailsafeAction {
        // Never null: DISABLE when the key does not resolve (PX4) or no action maps.
        val paramKey = resolveParamName(ParamKey.BATT_FS_CRT_ACT) ?: return FailsafeAction.DISABLE
        val cachedParam = paramCache[paramKey]

        // A cached value that FailsafeActionMapper cannot map is retried with a fresh request.
        if (cachedParam != null) {
            val paramValue = cachedParam.paramValue.toInt()
            val actionFailsafe = FailsafeActionMapper.toFailsafeAction(paramValue, vehicleConfig.vehicleInfo.vehicleType)
            if (actionFailsafe != null) return actionFailsafe
        }

        val param = sendParamRequest(paramKey)
        return FailsafeActionMapper.toFailsafeAction(param.paramValue.toInt(), vehicleConfig.vehicleInfo.vehicleType)
            ?: FailsafeAction.DISABLE
    }

    /**
     * 获取低电量故障行为
     */
    suspend fun getLowBatteryAction(
        value: FailSafeMode
    ): Any? {
        // Writes value.value as an Int; returns null only when the key does not resolve (non-PX4).
        val paramKey = resolveParamName(ParamKey.COM_LOW_BAT_ACT) ?: return null
        val back = writeParam(paramKey, value.value.toInt())
        return back?.paramValue == value.value.toFloat()
    }

    /**
     * 电机标定
     */
    suspend fun getEscCalibration(): CalibrationMode? {
        // A cached value with no CalibrationMode entry falls back to a request; the result is null
        // if that value has no entry either.
        val paramKey = resolveParamName(ParamKey.ESC_CALIBRATION) ?: return null
        val mode = paramCache[paramKey]?.let{ value ->
            CalibrationMode.entries.find { it.value == value.paramValue.toInt() }
        } ?: sendParamRequest(paramKey).let { param ->
            CalibrationMode.entries.find { it.value == param.paramValue.toInt() }
        }
        return mode
    }

    /**
     * 电池故障保护低电量行为
     */
    suspend fun checkBatteryFailsafeLowAction(capabilities: ControlMode): Boolean {

        // Converts a ControlMode into each family's number. Copters map the listed modes to fixed
        // codes and any other mode, e.g. RTL, to 2. Fixed wing and rover choose by ordinal with 1
        // as default, so they depend on the declaration order of ControlMode.
        val param = resolveParamName(ParamKey.BATT_FS_LOW_ACT) ?: return false
        val value:Int = when(vehicleConfig.vehicleInfo.vehicleType){
            VehicleType.QUADROTOR,
            VehicleType.HEXAROTOR,
            VehicleType.TRICOPTER,
            VehicleType.OCTOROTOR,
            VehicleType.HELICOPTER->{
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
            // Ordinal 2 writes 1, the same as the default for unlisted ordinals.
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
            // Rover ordinals differ from the fixed-wing table, e.g. ordinal 3 writes 2 here but 1
            // there.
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
        // Written as an Int; a null echo or a mismatch gives false.
        val back = writeParam(param, value)
        val retValue = back ?: return false
        return retValue.paramValue == value.toFloat()
    }

    //************************************************************************
    // 低电压阈值
    suspend fun isBatteryLowVoltValid(voltage: Float): Boolean {
        // ArduPilot only; false when unresolved or when the name is not cached.
        val paramKey = ParamKey.BATT_LOW_VOLT
        val realName = resolveParamName(paramKey) ?: return false
        val newParam = writeParam(realName, voltage)
        return newParam?.paramValue == voltage
    }

    // 监控器类型
    suspend fun isBatteryMonitorValid(index: Int): Boolean? {
        // Returns null rather than false when BATT_MONITOR does not resolve.
        val paramKey = ParamKey.BATT_MONITOR
        val realName = resolveParamName(paramKey) ?: return null
        val value = writeParam(realName, index)
        return value?.paramValue == index.toFloat()
    }

    // 失效保护行为
    suspend fun isRcFsActValid(paramValue: ParamValue): Boolean {
        // Only the truncated integer part of the given ParamValue is sent.
        val paramKey = ParamKey.RC_FS_ACT
        val realName = resolveParamName(paramKey) ?: return false
        val value = writeParam(realName, paramValue.paramValue.toInt())
        return value?.paramValue == paramValue.paramValue.toFloat()
    }

    // 电压计校准
    suspend fun isBatteryVoltMultValid(calibrationValue: Float): Boolean? {
        // Returns null on PX4, where BATT_VOLT_MULT has no name.
        val paramKey = ParamKey.BATT_VOLT_MULT
        val realName = resolveParamName(paramKey) ?: return null
        val value = writeParam(realName, calibrationValue)
        return value?.paramValue == calibrationValue
    }

    // 低压校准阈值
    suspend fun isBatteryLowThresholdValid(newValue: Float): Boolean? {
        // PX4 only; null elsewhere.
        val paramKey = ParamKey.BAT_LOW_THR
        val realName = resolveParamName(paramKey) ?: return null
        val newParam = writeParam(realName, newValue)
        return newParam?.paramValue == newValue
    }

    //********电子围栏********
    // 获取电子围栏高度上限
    suspend fun getFenceAltMax(): Int? {
        // Truncated to Int; null only when the key does not resolve, e.g. for ArduPilot rovers.
        val paramKey = ParamKey.FENCE_ALT_MAX
        val realName = resolveParamName(paramKey) ?: return null
        // 使用Cache
        val fenceAltMax = paramCache[realName]?.paramValue
        return fenceAltMax?.toInt() ?: sendParamRequest(realName).paramValue.toInt()
    }

    // 电子围栏类型
    suspend fun getFenceType(): Int? {
        // Truncated to Int; cache first, then request.
        val paramKey = ParamKey.FENCE_TYPE
        val realName = resolveParamName(paramKey) ?: return null
        // 使用Cache
        val fenceType = paramCache[realName]?.paramValue
        return fenceType?.toInt() ?: sendParamRequest(realName).paramValue.toInt()
    }

    // 电子围栏触发动作 (无法解析参数名时默认为1)
    suspend fun getFenceAction(): Int {
        // Falls back to 1 when the key does not resolve, e.g. on an unlisted frame; otherwise the
        // cached or requested value truncated to Int.
        val paramKey = ParamKey.FENCE_ACTION
        val realName = resolveParamName(paramKey) ?: return 1
        // 使用Cache
        val fenceAction = paramCache[realName]?.paramValue
        return fenceAction?.toInt() ?: sendParamRequest(realName).paramValue.toInt()
    }

    //************************************************************************
    // 查询电机PWM类型
    suspend fun getMotorPwmType(): EscItem? {
        // A cached number with no EscItem entry is requested again; null when the key does not
        // resolve (non-ArduPilot).
        val paramKey = ParamKey.MOT_PWM_TYPE
        val realName = resolveParamName(paramKey)
        if (realName != null) {
            val cachedValue = paramCache[realName]
            if (cachedValue != null) {
                EscItem.entries.firstOrNull { it.value == cachedValue.paramValue.toInt() }?.let { return it }
            }
            val value = sendParamRequest(realName)
            return EscItem.entries.firstOrNull { it.value == value.paramValue.toInt() }
        }
        return null
    }

    //********自定义PID********
    // Q_A_RAT_YAW_P
    suspend fun isRateYawPValid(d: Float): Boolean {
        // Q_ key, ArduPilot only.
        val paramKey = ParamKey.Q_A_RAT_YAW_P
        val realName = resolveParamName(paramKey) ?: return false
        val newParam = writeParam(realName, d)
        return newParam?.paramValue == d
    }

    // 写入RC功能参数 (仅PX4)
    suspend fun writeRcFunction(rcFunction: RcFunction, channel: RcChannelValue) {
        // PX4 only: rcFunction.functionName is used directly as the parameter name and the channel
        // number is written to it. The echo is ignored and nothing is returned.
        val autopilotType = vehicleConfig.vehicleInfo.autopilotType
        if (autopilotType == AutopilotType.PX4) {
            writeParam(rcFunction.functionName, channel.value)
        }
    }

    // 写入RC通道的 MIN / MAX / TRIM 参数 (mode: 1=MIN, 2=MAX, 3=TRIM)
    suspend fun writeRcRangeParam(channel: Int, value: Int, mode: Int) {
        // Mode 1, 2 or 3 builds RC<channel>_MIN, _MAX or _TRIM, e.g. channel 4 with mode 3 gives
        // RC4_TRIM; any other mode returns without sending.
        val paramName = when (mode) {
            1 -> "RC${channel}_MIN"
            2 -> "RC${channel}_MAX"
            3 -> "RC${channel}_TRIM"
            else -> { "" }
        }
        if (paramName.isEmpty()) return
        val autopilotType = vehicleConfig.vehicleInfo.autopilotType
        // Both supported autopilots write the same name, and other autopilots skip the write. The
        // echo is not checked.
        if (autopilotType == AutopilotType.PX4) {
            writeParam(paramName, value)
        } else if (autopilotType == AutopilotType.ARDUPILOTMEGA) {
            writeParam(paramName, value)
        } else {
            return
        }
    }

    /** 失控保护动作设置 */
    suspend fun applyFailsafeAction(action: FailsafeAction): Boolean {
        // Same numbers as checkBatteryFailsafeLowAction, applied to the critical-level action key;
        // each branch writes and returns at once.
        val paramName = resolveParamName(ParamKey.BATT_FS_CRT_ACT) ?: return false
        val flightController = vehicleConfig.vehicleInfo
        val value: Int
        when (flightController.vehicleType) {
            VehicleType.QUADROTOR,
            VehicleType.HEXAROTOR,
            VehicleType.TRICOPTER,
            VehicleType.OCTOROTOR,
            VehicleType.HELICOPTER -> {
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
                return writeParam(paramName, value)?.paramValue == value.toUInt().toFloat()
            }

            // Ordinal-based like the other fixed-wing tables, so it depends on the declaration
            // order of FailsafeAction.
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
                return writeParam(paramName, value)?.paramValue == value.toUInt().toFloat()
            }

            // Rover codes come from the ordinal as well; unlisted ordinals write 1.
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
                return writeParam(paramName, value)?.paramValue == value.toUInt().toFloat()
            }

            else -> return false
        }
    }

    /** 设置通道对应的虚拟开关输入 */
    suspend fun setRcChannelValue(channelNumber: Int, value: RcInOption): Boolean {
        // RC_IN_OPTION resolves on ArduPilot only; the template gets the channel number, e.g. 7.
        val paramName = resolveParamName(ParamKey.RC_IN_OPTION) ?: return false
        val paramValue = paramName.replace("{{CHANNEL}}", channelNumber.toString())
        return writeParam(paramValue, value.value)?.paramValue == value.value.toFloat()
    }

    /** 进入/退出电机校准模式 */
    suspend fun setEscCalibration(calibration: CalibrationMode): Boolean {
        // ArduPilot only; the mode's number is written and compared as a float.
        val paramName = resolveParamName(ParamKey.ESC_CALIBRATION) ?: return false
        return writeParam(paramName, calibration.value)?.paramValue == calibration.value.toFloat()
    }

    /** 设置横滚轴角度 P 增益 */
    suspend fun setRollAnglePGain(value: Float): Boolean {
        // ArduPilot multirotors only.
        val paramName = resolveParamName(ParamKey.ATC_ANG_RLL_P) ?: return false
        return writeParam(paramName, value)?.paramValue == value
    }

    /** 设置电机的电子调速类型 */
    suspend fun setMotorPwmType(value: EscItem): Boolean {
        // ArduPilot only; the EscItem number is written unchanged.
        val paramName = resolveParamName(ParamKey.MOT_PWM_TYPE) ?: return false
        return writeParam(paramName, value.value)?.paramValue == value.value.toFloat()
    }

    /** 设置横滚轴角速率 D 增益 */
    suspend fun setRollRateDGain(value: Float): Boolean {
        // Fixed wing and VTOL_FIXEDROTOR write the fixed-wing roll rate D key.
        val paramName = resolveParamName(ParamKey.ATC_RAT_RLL_D) ?: return false
        return writeParam(paramName, value)?.paramValue == value
    }

    /** 获取系统中启用的 GPS 类型 */
    suspend fun getGpsMode(): GpsMode {
        // Reads both GPS type parameters, cache first. A key that does not resolve counts as
        // disabled, and any non-zero value as enabled. For example, GPS1 at 1 and GPS2 at 0 give
        // GPS1; both unresolved give NONE.
        val paramName1 = resolveParamName(ParamKey.GPS1_ENABLE)
        var value1: Float? = null
        // On ArduPilot without commandSender both names are null, so no request is sent and the
        // result is NONE.
        if (paramName1 != null) {
            val param1 = paramCache[paramName1]
            value1 = (if (param1 != null) {
                param1.paramValue
            } else {
                sendParamRequest(paramName1).paramValue
            })
        }
        var value2: Float? = null
        val paramName2 = resolveParamName(ParamKey.GPS2_ENABLE)
        if (paramName2 != null) {
            val param2 = paramCache[paramName2]
            value2 = if (param2 != null) {
                param2.paramValue
            } else {
                sendParamRequest(paramName2).paramValue
            }
        }
        // Only an exact 0f means disabled; any other value counts as enabled.
        val gps1Enabled = value1 != null && value1 != 0f
        val gps2Enabled = value2 != null && value2 != 0f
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
        // Writes the fence action number and compares the echo; false when FENCE_ACTION does not
        // resolve.
        val paramName = resolveParamName(ParamKey.FENCE_ACTION) ?: return false
        return writeParam(paramName, value)?.paramValue == value.toFloat()
    }
}
