package biz.selrevio.core.flycontrol.controller.microservices.parameter

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass2
import d6.e_2
import d6.m_2
import messages.BaudRateKind
import messages.FlightModeChannel
import messages.Px4FlightMode
import messages.ServoFunction
import vehicle.VehicleConfig
import w5.a5_2
import w5.e0_2
import w5.q5_2
import x5.tj

/**
 * Keeps a cache of parameter values keyed by resolved parameter name; the getters below read it
 * before asking the vehicle.
 */
internal class ParameterController(
    private val parameterSendService: ISendMavParameterService,
    // 控制连接
    private val linkMessageService: ILinkMessageService,
    private val vehicleConfig: VehicleConfig,

    // 内置参数缓存
    private val paramCache: LinkedHashMap<String, tj> = LinkedHashMap(),

    // 参数请求计数
    private val paramRequestCount: MutableMap<String, Int> = mutableMapOf(),
) : IParameterController {


    override suspend fun writeFlightMode(channel: Int, flightMode: FlightMode): Boolean? {
        val targetName = resolveParamName(ParameterName.FLIGHT_MODE) ?: return null
        val mavInfo = vehicleConfig.value
        val vehicleType = mavInfo.mavType
        val autopilotType = mavInfo.mavAutopilot
        // The channel number is appended directly to the resolved name, so a name "X" and channel
        // 3 give "X3".
        val paramName = "$targetName$channel"
        // Mode number of the requested mode for this autopilot and vehicle type
        var flightModeValue: Int? = null
        // The mode number depends on both the autopilot and the vehicle type. Any pair not matched
        // below leaves the value null.
        when (autopilotType) {
            e_2.ARDUPILOTMEGA -> {
                when (vehicleType) {
                    m_2.QUADROTOR,
                    m_2.HELICOPTER,
                    m_2.TRICOPTER,
                    m_2.HEXAROTOR,
                    m_2.OCTOROTOR -> {
                        flightModeValue = when (flightMode) {
                            FlightMode.STABILIZE -> e0_2.STABILIZE
                            FlightMode.ACRO -> e0_2.ACRO
                            FlightMode.ALT_HOLD -> e0_2.ALT_HOLD
                            FlightMode.AUTO -> e0_2.AUTO
                            FlightMode.GUIDED -> e0_2.GUIDED
                            FlightMode.LOITER -> e0_2.LOITER
                            FlightMode.RTL -> e0_2.RTL
                            FlightMode.CIRCLE -> e0_2.CIRCLE
                            FlightMode.LAND -> e0_2.LAND
                            FlightMode.DRIFT -> e0_2.DRIFT
                            FlightMode.SPORT -> e0_2.SPORT
                            FlightMode.FLIP -> e0_2.FLIP
                            FlightMode.AUTOTUNE -> e0_2.AUTOTUNE
                            FlightMode.POSHOLD -> e0_2.POSHOLD
                            FlightMode.BRAKE -> e0_2.BRAKE
                            FlightMode.THROW -> e0_2.THROW
                            FlightMode.AVOID_ADSB -> e0_2.AVOID_ADSB
                            FlightMode.GUIDED_NOGPS -> e0_2.GUIDED_NOGPS
                            FlightMode.SMART_RTL -> e0_2.SMART_RTL
                            FlightMode.FLOWHOLD -> e0_2.FLOWHOLD
                            FlightMode.FOLLOW -> e0_2.FOLLOW
                            FlightMode.ZIGZAG -> e0_2.ZIGZAG
                            FlightMode.SYSTEMID -> e0_2.SYSTEMID
                            FlightMode.AUTOROTATE -> e0_2.AUTOROTATE
                            FlightMode.AUTO_RTL -> e0_2.AUTO_RTL
                            FlightMode.TURTLE -> e0_2.TURTLE
                            else -> null
                        }?.value?.toInt()
                    }

                    m_2.FIXED_WING,
                    m_2.VTOL_TAILSITTER_DUOROTOR,
                    m_2.VTOL_TAILSITTER_QUADROTOR,
                    m_2.VTOL_TILTROTOR,
                    m_2.VTOL_FIXEDROTOR,
                    m_2.VTOL_TAILSITTER,
                    m_2.VTOL_TILTWING -> {
                        flightModeValue = when (flightMode) {
                            FlightMode.STABILIZE -> a5_2.STABILIZE
                            FlightMode.ACRO -> a5_2.ACRO
                            FlightMode.MANUAL -> a5_2.MANUAL
                            FlightMode.TRAINING -> a5_2.TRAINING
                            FlightMode.TAKEOFF -> a5_2.TAKEOFF
                            FlightMode.INITIALIZING -> a5_2.INITIALIZING
                            FlightMode.AUTO -> a5_2.AUTO
                            FlightMode.GUIDED -> a5_2.GUIDED
                            FlightMode.LOITER -> a5_2.LOITER
                            FlightMode.RTL -> a5_2.RTL
                            // On fixed-wing and VTOL frames, AUTO_RTL is written as the plain RTL
                            // mode number.
                            FlightMode.AUTO_RTL -> a5_2.RTL
                            FlightMode.CIRCLE -> a5_2.CIRCLE
                            FlightMode.AUTOLAND -> a5_2.AUTOLAND
                            FlightMode.QRTL -> a5_2.QRTL
                            FlightMode.QHOVER -> a5_2.QHOVER
                            FlightMode.QLOITER -> a5_2.QLOITER
                            FlightMode.QLAND -> a5_2.QLAND
                            FlightMode.QSTABILIZE -> a5_2.QSTABILIZE
                            FlightMode.AVOID_ADSB -> a5_2.AVOID_ADSB
                            FlightMode.THERMAL -> a5_2.THERMAL
                            FlightMode.AUTOTUNE -> a5_2.AUTOTUNE
                            FlightMode.QACRO -> a5_2.QACRO
                            FlightMode.CRUISE -> a5_2.CRUISE
                            FlightMode.FLY_BY_WIRE_A -> a5_2.FLY_BY_WIRE_A
                            FlightMode.FLY_BY_WIRE_B -> a5_2.FLY_BY_WIRE_B
                            FlightMode.QAUTOTUNE -> a5_2.QAUTOTUNE
                            FlightMode.LOITER_ALT_QLAND -> a5_2.LOITER_ALT_QLAND
                            else -> null
                        }?.value?.toInt()
                    }

                    m_2.GROUND_ROVER -> {
                        flightModeValue = when (flightMode) {
                            FlightMode.ACRO -> q5_2.ACRO
                            FlightMode.MANUAL -> q5_2.MANUAL
                            FlightMode.INITIALIZING -> q5_2.INITIALIZING
                            FlightMode.AUTO -> q5_2.AUTO
                            FlightMode.GUIDED -> q5_2.GUIDED
                            FlightMode.LOITER -> q5_2.LOITER
                            FlightMode.RTL -> q5_2.RTL
                            FlightMode.CIRCLE -> q5_2.CIRCLE
                            FlightMode.FOLLOW -> q5_2.FOLLOW
                            FlightMode.STEERING -> q5_2.STEERING
                            FlightMode.HOLD -> q5_2.HOLD
                            FlightMode.SIMPLE -> q5_2.SIMPLE
                            FlightMode.DOCK -> q5_2.DOCK
                            FlightMode.SMART_RTL -> q5_2.SMART_RTL
                            else -> null
                        }?.value?.toInt()
                    }

                    else -> null
                }
            }

            // PX4 is matched only on the autopilot type, so every PX4 vehicle type uses this one
            // table.
            e_2.PX4 -> {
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

        // Null means nothing was written: the name did not resolve, or the autopilot, vehicle type
        // or mode has no mapping. This keeps it apart from false, which means a write was tried.
        if (flightModeValue == null) {
            return null
        }
        val result = writeParam(paramName, flightModeValue.toFloat())

        // Success means the value echoed back equals the value written. A null result counts as
        // false. Integers up to 2^24 convert to Float exactly, so an echo of the same integer
        // compares equal.
        if (result?.b == flightModeValue.toFloat()) {
            return true
        } else {
            return false
        }
    }

    override suspend fun writeSerialBaud(serial: Int, baudRateKind: BaudRateKind): Boolean {
        val paramName = resolveParamName(ParameterName.SERIAL_BAUD) ?: return false
        // The template's "{{CHANNEL}}" placeholder becomes the serial port number. If the template
        // has no placeholder, the name is used as it is.
        val targetParamName = paramName.replace("{{CHANNEL}}", serial.toString())
        val result = writeParam(targetParamName, baudRateKind.value)
        // Both sides go through the same Float conversion, so this checks that the written baud
        // value came back unchanged.
        return if (result?.b == baudRateKind.value.toFloat()) {
            true
        } else false
    }

    /**
     * A cached value is returned without a request. Only a cache miss asks the vehicle. The Float
     * is truncated toward zero, so 2.9 is returned as 2.
     */
    override suspend fun getLoiterBrakeAccel(): Int? {// 悬停响应速度
        val targetParamName = resolveParamName(ParameterName.LOIT_BRK_ACCEL) ?: return null
        val paramValue = paramCache[targetParamName]
        if (paramValue == null) {
            // The request result is used without a null check, so how a failed request behaves
            // depends on sendParamRequest.
            val result = sendParamRequest(targetParamName)
            return result.b.toInt()
        } else {
            return paramValue.b.toInt()
        }
    }

    override suspend fun writeFlightModeChannel(flightModeChannel: FlightModeChannel): Boolean {// 飞行模式通道
        // Returns false when the name does not resolve or when the echoed value differs from the
        // one written.
        val paramName = resolveParamName(ParameterName.FLIGHT_MODE_CHANNEL) ?: return false
        val result = writeParam(paramName, flightModeChannel.value)
        return if (result?.b == flightModeChannel.value.toFloat()) {
            return true
        } else false
    }

    override suspend fun writeServoFunction(servoNumber: Int, ServoFunction: ServoFunction): Boolean {
        val paramName = resolveParamName(ParameterName.SERVO_FUNCTION) ?: return false
        // 替换参数名
        val targetParamName = paramName.replace("{{CHANNEL}}", servoNumber.toString())
        val result = writeParam(targetParamName, ServoFunction.value.toFloat())
        return if (result?.b == ServoFunction.value.toFloat()) {
            true
        } else false
    }

    /**
     * Returns the cached Float unchanged when present. Otherwise it takes the value from a fresh
     * request.
     */
    override suspend fun getLoiterSpeed(): Float? {// 悬停速度
        val targetParamName = resolveParamName(ParameterName.LOIT_SPEED) ?: return null
        val paramValue = paramCache[targetParamName]
        if (paramValue == null) {
            val result = sendParamRequest(targetParamName)
            return result.b
        } else {
            return paramValue.b
        }
    }

    /**
     * An unresolved name gives null rather than false, so callers can tell "not supported" apart
     * from "write not confirmed".
     */
    override suspend fun writeFrameClass(frameClass: FrameClass2): Boolean? {// 机架类别
        val targetParamName = resolveParamName(ParameterName.FRAME_CLASS) ?: return null
        val result = writeParam(targetParamName, frameClass.value)
        return if (result?.b == frameClass.value.toFloat()) {
            return true
        } else false
    }

}
