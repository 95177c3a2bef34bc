/*
 * Sends MAVLink commands to a flight controller and turns the replies into Boolean results. Most
 * operations build a COMMAND_LONG for the autopilot component, picking the command and parameters
 * from the autopilot type and vehicle type that VehicleState reports. They hand it to
 * sendCommandAndWait, which queues a CompletableDeferred in pendingAcks before sending and
 * suspends until handleMessage completes it. handleMessage must therefore be fed incoming traffic
 * for any suspending call here to return: a COMMAND_ACK resolves the oldest pending entry with the
 * same command id, and STATUSTEXT messages go to calibration handlers on background coroutines.
 * Data-stream requests and RTCM data are sent without waiting for any reply.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command

import com.divpundir.mavlink.definitions.minimal.MavAutopilot as AutopilotType
import com.divpundir.mavlink.definitions.minimal.MavComponent
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mavlink.listeners.CalibrationTarget
import app.log.Log2
import px4.Px4FlightMode as ArmSpinContinuation
import messages.MavTypeMapper
import messages.VehicleType
import vehicle.VehicleState
import com.divpundir.mavlink.definitions.common.MavCmd as ArduPilotMavCmd
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode as FixedWingMode
import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode as MultirotorMode
import com.divpundir.mavlink.definitions.ardupilotmega.RoverMode
import com.divpundir.mavlink.definitions.common.CommandAck
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.CommandLong.Builder as CommandLongBuilder
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.common.SetMode as ModeMessage
import com.divpundir.mavlink.definitions.common.GpsRtcmData as PanelIcon
import com.divpundir.mavlink.definitions.common.RequestDataStream
import com.divpundir.mavlink.definitions.common.Statustext as StatusTextMessage
import com.divpundir.mavlink.definitions.minimal.MavType
import vehicle.targetSystemId
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

/**
 * The sender is mutable, so commands sent later go through whichever client is assigned at that
 * time; vehicleInfo is read from heartBeatController on each call, so branches follow the latest
 * reported autopilot and vehicle type.
 */
class CommandController(
    var sender: FlyControlClientBase,
    private val heartBeatController: VehicleState,
) {
    /**
     * Each entry pairs a command id with the deferred its caller awaits. Entries are appended
     * before the message is sent and are removed only by handleMessage when a matching ack
     * arrives. The queue is FIFO, so when several commands with the same id are in flight, acks
     * resolve them oldest first.
     */
    private val pendingAcks = LinkedBlockingQueue<CommandResult>()

    /**
     * The list is created on first access. A copy-on-write list lets code iterate over the
     * listeners while others are added or removed without a ConcurrentModificationException.
     */
    val calibrationListeners: CopyOnWriteArrayList<CalibrationTarget> by lazy {
        CopyOnWriteArrayList<CalibrationTarget>()
    }

    fun addCalibrationListener(calibrationListener : CalibrationTarget) {
        // Adding a listener that is already registered does nothing, so each listener appears at
        // most once.
        if (!calibrationListeners.contains(calibrationListener)) {
            calibrationListeners.add(calibrationListener)
        }
    }

    fun removeCalibrationListener(calibrationListener : CalibrationTarget) {
        // Removing a listener that is not registered is a no-op.
        if (calibrationListeners.contains(calibrationListener)) {
            calibrationListeners.remove(calibrationListener)
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Up", " up" or any other unlisted string
         * returns null. Example: "front" yields ACCELCAL_VEHICLE_POS_NOSEDOWN, which
         * setAccelCalPosition can then send.
         */
        fun parseAccelCalPosition(position: String): CalibrationSide? = when (position) {
            "up" -> CalibrationSide.ACCELCAL_VEHICLE_POS_BACK
            "down" -> CalibrationSide.ACCELCAL_VEHICLE_POS_LEVEL
            "left" -> CalibrationSide.ACCELCAL_VEHICLE_POS_RIGHT
            "right" -> CalibrationSide.ACCELCAL_VEHICLE_POS_LEFT
            "front" -> CalibrationSide.ACCELCAL_VEHICLE_POS_NOSEDOWN
            "back" -> CalibrationSide.ACCELCAL_VEHICLE_POS_NOSEUP
            else -> null
        }
    }

    suspend fun armDisarm(isArm: Boolean, force: Boolean): Boolean {
        var paramForce: Float
        // The force value is chosen by autopilot and direction: ArduPilot arming gets 2989, while
        // every other case (ArduPilot disarm, PX4 or other autopilots) gets 21196. It is only sent
        // when force is true.
        paramForce = if (heartBeatController.vehicleInfo.autopilotType === AutopilotType.ARDUPILOTMEGA && isArm) {
            2989.0f
        } else {
            21196.0f
        }
        val commandLong: CommandLong =
            CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                command = MavEnumValue.fromValue(MavCmd.COMPONENT_ARM_DISARM.value)
                param1 = (if (isArm) 1 else 0).toFloat() // 0: disarm, 1: arm
                // Example: ArduPilot, isArm = true, force = true gives param1 = 1 and param2 =
                // 2989. Any call with force = false sends param2 = 0.
                param2 = (if (!force) 0f else paramForce)
            }.build()
        val result = sendCommandAndWait(commandLong)
        // Only ACCEPTED counts as success. IN_PROGRESS, DENIED, FAILED and every other result
        // return false.
        val isSuccess = result === MavResult.ACCEPTED
        return isSuccess
    }

    suspend fun takeoff(yawAngle: Float, targetAltitude: Float): Boolean {
        val vehicleInfo = heartBeatController.vehicleInfo
        val type = vehicleInfo.vehicleType
        val autopilotType = vehicleInfo.autopilotType
        val cmd: CommandLong =
            if (autopilotType === AutopilotType.ARDUPILOTMEGA) {
                if (type === MavType.FIXED_WING) {
                    // ArduPilot takeoff sets only the altitude in param7; yawAngle is not used in
                    // either ArduPilot branch.
                    CommandLongBuilder().apply {
                        targetSystem = targetSystemId()
                        targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                        command = MavEnumValue.fromValue(MavCmd.NAV_VTOL_TAKEOFF.value)
                        param7 = targetAltitude
                    }.build()
                } else {
                    CommandLongBuilder().apply {
                        targetSystem = targetSystemId()
                        targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                        command = MavEnumValue.fromValue(MavCmd.NAV_TAKEOFF.value)
                        param7 = targetAltitude
                    }.build()
                }
            } else {
                val vehicleType = MavTypeMapper.toVehicleType(type)
                val commandId = when (vehicleType) {
                    VehicleType.VTOL -> MavCmd.NAV_VTOL_TAKEOFF.value
                    else -> MavCmd.NAV_TAKEOFF.value
                }
                CommandLongBuilder().apply {
                    targetSystem = targetSystemId()
                    targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                    command = MavEnumValue.fromValue(commandId)
                    // The remaining parameters in this branch are NaN, which under the MAVLink
                    // convention marks a parameter as not supplied.
                    param1 = -1.0f
                    param4 = Float.NaN
                    param5 = Float.NaN
                    param6 = Float.NaN
                    param7 = yawAngle + targetAltitude
                }.build()
            }
        val result = sendCommandAndWait(cmd)
        val isSuccess = result === MavResult.ACCEPTED
        return isSuccess
    }

    suspend fun returnToLaunch(): Boolean {
        val cmd = CommandLongBuilder().apply {
            this.targetSystem = targetSystemId()
            this.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            this.command = MavEnumValue.fromValue(MavCmd.NAV_RETURN_TO_LAUNCH.value)
        }.build()
        val result = sendCommandAndWait(cmd)
        val isSuccess = result === MavResult.ACCEPTED
        return isSuccess
    }

    suspend fun land(vehicleType: MavType?): Boolean {
        // This local shadows the MavType parameter. The land command depends on the type the
        // caller passes, not on the type held in heartBeatController.
        val vehicleType = MavTypeMapper.toVehicleType(vehicleType)
        val commandId = when (vehicleType) {
            VehicleType.VTOL -> MavCmd.NAV_VTOL_LAND.value
            else -> MavCmd.NAV_LAND.value
        }
        val cmd = CommandLongBuilder().apply {
            this.targetSystem = targetSystemId()
            this.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            this.command = MavEnumValue.fromValue(commandId)
        }.build()
        val result = sendCommandAndWait(cmd)
        val isSuccess = result === MavResult.ACCEPTED
        return isSuccess
    }

    suspend fun rebootAutopilot(): Boolean {
        val vehicleInfo = heartBeatController.vehicleInfo
        // Only ArduPilot and PX4 are sent the reboot; any other autopilot type logs a warning and
        // returns false without sending anything.
        return if (vehicleInfo.autopilotType == AutopilotType.ARDUPILOTMEGA || vehicleInfo.autopilotType == AutopilotType.PX4) {
            val cmd: CommandLong = CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                command = MavEnumValue.fromValue(MavCmd.PREFLIGHT_REBOOT_SHUTDOWN.value)
                // In PREFLIGHT_REBOOT_SHUTDOWN, param1 = 1 asks for an autopilot reboot.
                param1 = 1f
            }.build()
            val result = sendCommandAndWait(cmd)
            val isSuccess = result == MavResult.ACCEPTED
            isSuccess
        } else {
            Log2.warn("not support auto pilot: ${vehicleInfo.autopilotType}", "CommandController")
            false
        }
    }

    /**
     * This is sent without registering in pendingAcks, so the method returns as soon as the
     * message is handed to the sender.
     */
    fun requestDataStream(streamId: Byte, rate: Short) {
        // Signed inputs are reinterpreted as unsigned, so a streamId of -1 becomes 255 and a rate
        // of -1 becomes 65535. The final field is 1, which starts the stream.
        val request = RequestDataStream(
            targetSystemId(),
            MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(),
            streamId.toUByte(),
            rate.toUShort(),
            1u
        )
        sender.send(
            systemId = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
            message = request
        )
    }

    fun handleMessage(systemId: Byte, componentId: Byte, message: MavMessage<*>) {
        when (message) {
            is CommandAck -> {
                // The entry to resolve is chosen by command id alone. An ack with no matching
                // entry is ignored and leaves the queue unchanged.
                if (pendingAcks.isNotEmpty()) {
                    val awaitingAck = pendingAcks.firstOrNull { awaitingAcks ->
                        awaitingAcks.command == message.command.value.toInt()
                    }
                    awaitingAck?.let { msg ->
                        if (msg.result.isActive) {
                            // A result value that MavResult does not recognise is reported to the
                            // waiting caller as FAILED. An entry whose deferred is already
                            // completed or cancelled is not completed again.
                            msg.result.complete(MavResult.getEntryFromValueOrNull(message.result.value) ?: MavResult.FAILED)
                        }
                    }
                    // The matched entry is removed whether or not it was still active, so a stale
                    // entry cannot absorb a later ack for the same command.
                    awaitingAck?.let {
                        pendingAcks.remove(it)
                    }
                }
            }
            is StatusTextMessage -> {
                // Calibration text is routed by the autopilot type at the moment the message
                // arrives. Every ArduPilot STATUSTEXT goes to CalibrationSuccessHandler, only PX4
                // text containing "[cal]" goes to CalibrationStatusHandler, and other autopilots
                // are ignored.
                val autopilot = heartBeatController.vehicleInfo.autopilotType
                when (autopilot){
                    AutopilotType.ARDUPILOTMEGA ->{
                        // Each message gets its own coroutine on the IO dispatcher, so handler
                        // runs for consecutive messages are not ordered relative to each other.
                        CoroutineScope(Dispatchers.IO).launch {
                            CalibrationSuccessHandler.handle(message,this@CommandController)
                        }
                    }
                    AutopilotType.PX4 -> {
                        if (message.text.contains("[cal]")) {
                            CoroutineScope(Dispatchers.IO).launch {
                                CalibrationStatusHandler.handle(message,this@CommandController)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    suspend fun sendCommandAndWait(command: CommandLong): MavResult {
        // There is no timeout here. The call suspends until handleMessage completes this deferred
        // with an ack whose command id matches.
        val job = CompletableDeferred<MavResult>()
        // The entry is registered before sending so that an ack arriving immediately after the
        // send still finds a waiter. With the order reversed, that ack would be dropped and the
        // caller would wait for another.
        pendingAcks.add(CommandResult(command.command.value.toInt(), job))
        sender.send(
            systemId = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
            message = command
        )
        return job.await()
    }

    suspend fun stopImageCapture() : Boolean {
        val cmd : CommandLong = CommandLongBuilder().apply {
            this.targetSystem = targetSystemId()
            this.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            this.command = MavEnumValue.fromValue(MavCmd.IMAGE_STOP_CAPTURE.value)
            // All three camera-related calls send zeros in their parameters and report success
            // only on ACCEPTED.
            param1 = 0f
        }.build()
        val result = sendCommandAndWait(cmd)
        val isSuccess = result == MavResult.ACCEPTED
        return isSuccess
    }


    suspend fun resetCameraTriggerDistance(): Boolean {
        val cmd = CommandLongBuilder().apply {
            this.targetSystem = targetSystemId()
            this.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            this.command = MavEnumValue.fromValue(MavCmd.DO_SET_CAM_TRIGG_DIST.value)
            param1 = 0f
            param2 = 0f
            param3 = 0f
        }.build()
        val result = sendCommandAndWait(cmd)
        val isSuccess = result == MavResult.ACCEPTED
        return isSuccess
    }


    suspend fun setFlightMode(targetFlightMode: FlightMode): Boolean {
        val vehicleInfo = heartBeatController.vehicleInfo
        val type = vehicleInfo.vehicleType
        val autopilotType = vehicleInfo.autopilotType
        // Each ArduPilot vehicle family has its own custom-mode numbering, so the FlightMode is
        // first translated into the family's mode enum and that number is sent. PX4 uses a
        // SET_MODE message instead of DO_SET_MODE.
        if (autopilotType === AutopilotType.ARDUPILOTMEGA) {
            return if (type === MavType.QUADROTOR || type === MavType.HELICOPTER || type === MavType.HEXAROTOR || type === MavType.OCTOROTOR || type === MavType.TRICOPTER) {
                // Any FlightMode not listed for multirotors, such as CRUISE or FBWA, quietly
                // becomes GUIDED; unlike the plane and rover branches, nothing is logged.
                val targetMode: MultirotorMode = when (targetFlightMode) {
                    FlightMode.STABILIZE -> MultirotorMode.STABILIZE
                    FlightMode.ACRO -> MultirotorMode.ACRO
                    FlightMode.ALT_HOLD -> MultirotorMode.ALT_HOLD
                    FlightMode.AUTO -> MultirotorMode.AUTO
                    FlightMode.GUIDED -> MultirotorMode.GUIDED
                    FlightMode.LOITER -> MultirotorMode.LOITER
                    FlightMode.RTL -> MultirotorMode.RTL
                    FlightMode.CIRCLE -> MultirotorMode.CIRCLE
                    FlightMode.LAND -> MultirotorMode.LAND
                    FlightMode.DRIFT -> MultirotorMode.DRIFT
                    FlightMode.SPORT -> MultirotorMode.SPORT
                    FlightMode.FLIP -> MultirotorMode.FLIP
                    FlightMode.AUTOTUNE -> MultirotorMode.AUTOTUNE
                    FlightMode.POSHOLD -> MultirotorMode.POSHOLD
                    FlightMode.BRAKE -> MultirotorMode.BRAKE
                    FlightMode.THROW -> MultirotorMode.THROW
                    FlightMode.AVOID_ADSB -> MultirotorMode.AVOID_ADSB
                    FlightMode.GUIDED_NOGPS -> MultirotorMode.GUIDED_NOGPS
                    FlightMode.SMART_RTL -> MultirotorMode.SMART_RTL
                    FlightMode.FLOWHOLD -> MultirotorMode.FLOWHOLD
                    FlightMode.FOLLOW -> MultirotorMode.FOLLOW
                    FlightMode.ZIGZAG -> MultirotorMode.ZIGZAG
                    FlightMode.SYSTEMID -> MultirotorMode.SYSTEMID
                    FlightMode.AUTOROTATE -> MultirotorMode.AUTOROTATE
                    FlightMode.AUTO_RTL -> MultirotorMode.AUTO_RTL
                    else -> MultirotorMode.GUIDED
                }
                val cmd = CommandLongBuilder().apply {
                    this.targetSystem = targetSystemId()
                    this.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                    this.command = MavEnumValue.fromValue(MavCmd.DO_SET_MODE.value)
                    // param1 = 1 is the MAVLink custom-mode-enabled base-mode flag, which tells
                    // the autopilot to read param2 as a vehicle-specific custom mode number.
                    param1 = 1f
                    param2 = targetMode.value.toFloat()
                }.build()
                val result = sendCommandAndWait(cmd)
                val isSuccess = result === MavResult.ACCEPTED
                isSuccess
            } else if (type === MavType.FIXED_WING || type === MavType.VTOL_TAILSITTER_DUOROTOR || type === MavType.VTOL_TAILSITTER_QUADROTOR || type === MavType.VTOL_TILTROTOR || type === MavType.VTOL_FIXEDROTOR || type === MavType.VTOL_TAILSITTER || type === MavType.VTOL_TILTWING
            ) {
                var planeFlightMode: FixedWingMode
                // The match is on ordinals, so it depends on each FlightMode constant having a
                // distinct ordinal. Generic LAND maps to QLAND and AUTO_RTL maps to plain RTL.
                when (targetFlightMode.ordinal) {
                    FlightMode.STABILIZE.ordinal -> planeFlightMode = FixedWingMode.STABILIZE
                    FlightMode.ACRO.ordinal -> planeFlightMode = FixedWingMode.ACRO
                    FlightMode.AUTO.ordinal -> planeFlightMode = FixedWingMode.AUTO
                    FlightMode.GUIDED.ordinal -> planeFlightMode = FixedWingMode.GUIDED
                    FlightMode.LOITER.ordinal -> planeFlightMode = FixedWingMode.LOITER
                    FlightMode.RTL.ordinal -> planeFlightMode = FixedWingMode.RTL
                    FlightMode.CIRCLE.ordinal -> planeFlightMode = FixedWingMode.CIRCLE
                    FlightMode.LAND.ordinal -> planeFlightMode = FixedWingMode.QLAND
                    FlightMode.TAKEOFF.ordinal -> planeFlightMode = FixedWingMode.TAKEOFF
                    FlightMode.CRUISE.ordinal -> planeFlightMode = FixedWingMode.CRUISE
                    FlightMode.AUTOTUNE.ordinal -> planeFlightMode = FixedWingMode.AUTOTUNE
                    FlightMode.AVOID_ADSB.ordinal -> planeFlightMode = FixedWingMode.AVOID_ADSB
                    FlightMode.QSTABILIZE.ordinal -> planeFlightMode = FixedWingMode.QSTABILIZE
                    FlightMode.QHOVER.ordinal -> planeFlightMode = FixedWingMode.QHOVER
                    FlightMode.QLOITER.ordinal -> planeFlightMode = FixedWingMode.QLOITER
                    FlightMode.QLAND.ordinal -> planeFlightMode = FixedWingMode.QLAND
                    FlightMode.QRTL.ordinal -> planeFlightMode = FixedWingMode.QRTL
                    FlightMode.QACRO.ordinal -> planeFlightMode = FixedWingMode.QACRO
                    FlightMode.AUTO_RTL.ordinal -> planeFlightMode = FixedWingMode.RTL
                    FlightMode.MANUAL.ordinal -> planeFlightMode = FixedWingMode.MANUAL
                    FlightMode.FBWA.ordinal -> planeFlightMode = FixedWingMode.FLY_BY_WIRE_A
                    FlightMode.FBWB.ordinal -> planeFlightMode = FixedWingMode.FLY_BY_WIRE_B
                    else -> {
                        // Unlisted modes such as ALT_HOLD or LOITER variants not named above are
                        // sent as GUIDED after a warning, so the caller gets true if the vehicle
                        // accepts GUIDED.
                        Log2.warn("not support plane mode: $targetFlightMode", "CommandController")
                        planeFlightMode = FixedWingMode.GUIDED
                    }
                }
                val cmd = CommandLongBuilder().apply {
                    this.targetSystem = targetSystemId()
                    this.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                    this.command = MavEnumValue.fromValue(MavCmd.DO_SET_MODE.value)
                    param1 = 1f
                    param2 = planeFlightMode.value.toFloat()
                }.build()
                val result = sendCommandAndWait(cmd)
                val isSuccess = result === MavResult.ACCEPTED
                isSuccess
            } else if (type === MavType.GROUND_ROVER) {
                // Every branch below assigns a value, so the mode is never null by the time its
                // value is read.
                var roverMode: RoverMode? = null
                when (targetFlightMode) {
                    FlightMode.ACRO -> roverMode = RoverMode.ACRO
                    FlightMode.AUTO -> roverMode = RoverMode.AUTO
                    FlightMode.GUIDED -> roverMode = RoverMode.GUIDED
                    FlightMode.LOITER -> roverMode = RoverMode.LOITER
                    FlightMode.RTL -> roverMode = RoverMode.RTL
                    FlightMode.SMART_RTL -> roverMode = RoverMode.SMART_RTL
                    FlightMode.FOLLOW -> roverMode = RoverMode.FOLLOW
                    else -> {
                        Log2.warn("not support rover mode: $targetFlightMode", "CommandController")
                        roverMode = RoverMode.GUIDED
                    }
                }
                val cmd: CommandLong = CommandLongBuilder().apply {
                    targetSystem = targetSystemId()
                    targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                    command = MavEnumValue.fromValue(MavCmd.DO_SET_MODE.value)
                    param1 = 1.0f
                    param2 = roverMode.value.toFloat()
                }.build()
                val result = sendCommandAndWait(cmd)
                val isSuccess = result === MavResult.ACCEPTED
                isSuccess
            } else {
                Log2.warn("not support type: $type", "CommandController")
                false
            }
        } else if (autopilotType === AutopilotType.PX4) {
            // ArmSpinContinuation is the PX4 flight-mode enum imported under that name; its value
            // is used as the custom mode. Unlisted modes fall back to MISSION after a warning.
            var px4Mode: ArmSpinContinuation
            when (targetFlightMode) {
                FlightMode.STABILIZE -> px4Mode = ArmSpinContinuation.STABILIZE
                FlightMode.ACRO -> px4Mode = ArmSpinContinuation.ACRO
                FlightMode.ALT_HOLD -> px4Mode = ArmSpinContinuation.ALTITUDE
                FlightMode.AUTO -> px4Mode = ArmSpinContinuation.MISSION
                FlightMode.GUIDED -> px4Mode = ArmSpinContinuation.OFFBOARD
                FlightMode.LOITER -> px4Mode = ArmSpinContinuation.POSITION
                FlightMode.RTL -> px4Mode = ArmSpinContinuation.RETURN
                FlightMode.LAND -> px4Mode = ArmSpinContinuation.LAND
                FlightMode.TAKEOFF -> px4Mode = ArmSpinContinuation.TAKEOFF
                FlightMode.MANUAL -> px4Mode = ArmSpinContinuation.MANUAL
                else -> {
                    Log2.warn("not support plane mode: $targetFlightMode", "CommandController")
                    px4Mode = ArmSpinContinuation.MISSION
                }
            }
            // The base mode last reported by the vehicle is sent back unchanged with the new
            // custom mode.
            return setPx4Mode(vehicleInfo.baseMode, px4Mode.value)
        }
        Log2.warn("not support auto pilot: $autopilotType", "CommandController")
        return false
    }

    suspend fun setPx4Mode(baseMode: Int, customMode: Int): Boolean {
        // SET_MODE is a standalone message, not a COMMAND_LONG, so there is no command field to
        // match. The waiter is registered under the fixed id 11 instead.
        val modeMessage = ModeMessage(
            targetSystem = 0u,
            baseMode = MavEnumValue.fromValue(baseMode.toUInt()),
            customMode = customMode.toUInt(),
        )
        val job = CompletableDeferred<MavResult>()
        // This resolves when a CommandAck whose command value is 11 arrives. It shares the queue
        // with sendCommandAndWait, so it is registered before sending for the same reason.
        pendingAcks.add(CommandResult(11, job))
        sender.send(
            systemId = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
            message = modeMessage
        )
        val result = job.await()
        val isSuccess = result === MavResult.ACCEPTED
        return isSuccess
    }

    suspend fun startMagCalibration(): Boolean {
        val vehicleInfo = heartBeatController.vehicleInfo
        // Magnetometer calibration start and cancel, and accelerometer position reporting, are
        // sent only to ArduPilot. Other autopilots get a warning and false without any message
        // being sent.
        return if (vehicleInfo.autopilotType === AutopilotType.ARDUPILOTMEGA) {
            val cmd: CommandLong = CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                command = MavEnumValue.fromValue(ArduPilotMavCmd.DO_START_MAG_CAL.value)
                param1 = 0f
                param2 = 1f
                param3 = 1f
            }.build()
            val result = sendCommandAndWait(cmd)
            val isSuccess = result == MavResult.ACCEPTED
            isSuccess
        } else {
            Log2.warn("not support auto pilot: ${vehicleInfo.autopilotType}", "CommandController")
            false
        }
    }

    suspend fun cancelMagCalibration(): Boolean {

        val vehicleInfo = heartBeatController.vehicleInfo
        return if (vehicleInfo.autopilotType == AutopilotType.ARDUPILOTMEGA){
            val cmd: CommandLong = CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                command = MavEnumValue.fromValue(ArduPilotMavCmd.DO_CANCEL_MAG_CAL.value)
                param1 = 0f
                param3 = 1f
            }.build()
            val result = sendCommandAndWait(cmd)
            val isSuccess = result == MavResult.ACCEPTED
            isSuccess
        } else {
            Log2.warn("not support auto pilot: ${vehicleInfo.autopilotType}", "CommandController")
            false
        }
    }

    // 姿态校准
    suspend fun setAccelCalPosition(position: CalibrationSide): Boolean {
        val vehicleInfo = heartBeatController.vehicleInfo
        return if (vehicleInfo.autopilotType == AutopilotType.ARDUPILOTMEGA){
            val cmd: CommandLong = CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                command = MavEnumValue.fromValue(ArduPilotMavCmd.ACCELCAL_VEHICLE_POS.value)
                // The enum's numeric value is sent as a float. Example: the "front" string parsed
                // by parseAccelCalPosition becomes ACCELCAL_VEHICLE_POS_NOSEDOWN, and its value
                // goes in param1.
                param1 = position.value.toFloat()
            }.build()
            val result = sendCommandAndWait(cmd)
            val isSuccess = result == MavResult.ACCEPTED
            isSuccess
        } else {
            Log2.warn("not support auto pilot: ${vehicleInfo.autopilotType}", "CommandController")
            false
        }
    }


    //发送一键校准指令
    suspend fun setPreflightCalibration(
        gyro: UInt? = null,
        magnetometer: Boolean? = null,
        ground_pressure: Boolean? = null,
        radiocontrol: UInt? = null,
        accelerometer: UInt? = null,
        compassmot: UInt? = null,
        airspeed: UInt? = null
        ): Boolean{
        val vehicleInfo = heartBeatController.vehicleInfo
        return if (vehicleInfo.autopilotType == AutopilotType.ARDUPILOTMEGA || vehicleInfo.autopilotType == AutopilotType.PX4){
            val cmd: CommandLong = CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                command = MavEnumValue.fromValue(MavCmd.PREFLIGHT_CALIBRATION.value)
                // Each omitted argument is sent as 0, and Booleans are sent as 1 or 0. Example:
                // gyro = 1u with accelerometer = 4u gives param1 = 1, param5 = 4 and zeros in all
                // other parameters.
                param1 = gyro?.let { it.toFloat() } ?: 0f
                param2 = magnetometer?.let { if (it) 1f else 0f } ?: 0f
                param3 = ground_pressure?.let { if (it) 1f else 0f } ?: 0f
                param4 = radiocontrol?.let { it.toFloat() } ?: 0f
                param5 = accelerometer?.let { it.toFloat() } ?: 0f
                param6 = compassmot?.let { it.toFloat() } ?: 0f
                param7 = airspeed?.let { it.toFloat() } ?: 0f
            }.build()

            val result = sendCommandAndWait(cmd)
            Log2.info("setPreflightCalibration:$result", "CommandController")
            // IN_PROGRESS also counts as success here, because calibrations can be acknowledged as
            // started before they finish. The progress of the calibration arrives later as
            // STATUSTEXT.
            val isSuccess = result == MavResult.ACCEPTED || result == MavResult.IN_PROGRESS
            isSuccess
        } else {
            Log2.warn("not support auto pilot: ${vehicleInfo.autopilotType}", "CommandController")
            false
        }
    }


    suspend fun preflightStorage(
        parameters: Int,
        mission: Int
    ): Boolean {
        val vehicleInfo = heartBeatController.vehicleInfo
        // Only PX4 is sent this command. Both arguments are passed through as floats without
        // checking their range.
        return if (vehicleInfo.autopilotType == AutopilotType.PX4){
            val cmd: CommandLong = CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                command = MavEnumValue.fromValue(MavCmd.PREFLIGHT_STORAGE.value)
                param1 = parameters.toFloat()
                param2 = mission.toFloat()
            }.build()

            val result = sendCommandAndWait(cmd)
            // The whole command is logged together with its result, so the parameters actually
            // sent can be checked against the reply.
            Log2.info("preflightStorageForPx4, command:$cmd, result: $result", "CommandController")
            val isSuccess = result == MavResult.ACCEPTED
            isSuccess
        } else {
            Log2.warn("not support auto pilot: ${vehicleInfo.autopilotType}", "CommandController")
            false
        }
    }

        //消息频率设置
    suspend fun setMessageIntervals(rate: Int) {
        // The base interval of each entry, in milliseconds, is multiplied by rate. Example: rate =
        // 2 turns 500 into 1000 ms, which setMessageInterval sends as 1,000,000 µs. A
        // LinkedHashMap keeps insertion order, so the commands are sent in the order listed.
        val messageIntervalMap: MutableMap<UInt, Int> = LinkedHashMap<UInt, Int>()
        messageIntervalMap.put(27u, 500 * rate)
        messageIntervalMap.put(24u, 500 * rate)
        messageIntervalMap.put(34u, 500 * rate)
        messageIntervalMap.put(35u, 500 * rate)
        messageIntervalMap.put(36u, 500 * rate)
        messageIntervalMap.put(33u, 333 * rate)
        messageIntervalMap.put(30u, 100 * rate)
        messageIntervalMap.put(74u, 200 * rate)
        messageIntervalMap.put(168u, 333 * rate)
        messageIntervalMap.put(173u, 333 * rate)
        messageIntervalMap.put(132u, 333 * rate)
        messageIntervalMap.put(147u, 333 * rate)
        messageIntervalMap.put(193u, 333 * rate)
        messageIntervalMap.put(241u, 333 * rate)
        messageIntervalMap.put(29u, 333 * rate)
        messageIntervalMap.put(12900u, 333 * rate)
        messageIntervalMap.put(245u, 900 * rate)
        messageIntervalMap.put(191u, 500 * rate)
        messageIntervalMap.put(192u, 500 * rate)

        val vehicleInfo = heartBeatController.vehicleInfo
        // The ArduPilot rover check decides only whether id 133 is added. When it is added, it is
        // inserted before 271, so 271 is sent last either way.
        if (vehicleInfo.autopilotType == AutopilotType.ARDUPILOTMEGA && vehicleInfo.vehicleType == MavType.GROUND_ROVER){
            Log2.info("skip TerrainRequest interval for ArduRover", "CommandController")
        } else {
            messageIntervalMap.put(133u, 1000 * rate)
            Log2.info("current is not ArduRover", "CommandController")
        }
        messageIntervalMap.put(271u, 333 * rate)
        // The commands are sent one at a time, and each waits for its ack before the next is sent;
        // their results are discarded. All share one command id, so FIFO matching pairs acks with
        // requests in order. If one ack never arrives, the remaining intervals are never sent.
        for (msg in messageIntervalMap.entries) {
            setMessageInterval(msg.key, msg.value)
        }
    }
    //消息频率
    suspend fun setMessageInterval(messageId: UInt, intervalMs: Int): Boolean {
        val cmd: CommandLong = CommandLongBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.fromValue(MavCmd.SET_MESSAGE_INTERVAL.value)
            param1 = messageId.toFloat() // 消息ID
            // The millisecond interval is converted to microseconds as a float. Example: 333 ms
            // becomes 333000.0 µs.
            param2 = (intervalMs * 1000f) // 微秒
        }.build()
        val result = sendCommandAndWait(cmd)
        val isSuccess = result == MavResult.ACCEPTED
        return isSuccess
    }

    //云台角度控制
    suspend fun mountControl(pitch: Float, yaw: Float): Boolean {
        // Only pitch (param1) and yaw (param7) are set; every other parameter keeps the builder
        // default.
        val cmd: CommandLong = CommandLongBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.fromValue(MavCmd.DO_MOUNT_CONTROL.value)
            param1 = pitch // 俯仰角
            param7 = yaw // 航向角
        }.build()
        val result = sendCommandAndWait(cmd)
        val isSuccess = result == MavResult.ACCEPTED
        return isSuccess
    }

    //sendGpsRTCMData
    fun sendGpsRtcmData(targetSystem: Byte, targetComponent: Byte, data: List<Byte>) {
        // Fire-and-forget: nothing is added to pendingAcks, and the whole message is logged before
        // it is sent.
        // GPS_RTCM_DATA: GnssRtcmListener hands its flags and length as the first two values.
        val msg = PanelIcon(targetSystem.toUByte(), targetComponent.toUByte(), data.map { it.toUByte() })
        Log2.info("sendGpsRTCMData: data: $msg", "RTCMMsgData")
        sender.send(
            systemId = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(),
            message = msg
        )
    }
}
