/*
 * Controls a single illuminator over MAVLink. On/off and configure commands go through
 * commandController.sendCommandAndWait and count as success only on MavResult.ACCEPTED, while
 * colour and zoom are sent as parameter-set messages without waiting for any reply. Gimbal offsets
 * are read and written through parameterController under the two parameter names declared below.
 * onMessage is the only writer of the device state: an illuminator heartbeat registers or
 * refreshes the device, and status messages are applied only to that registered device. setMode
 * owns blinkJob and cancels it before each mode change.
 */
package biz.selrevio.core.flycontrol.controller.microservices.illuminator

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import com.divpundir.mavlink.definitions.minimal.MavComponent
import flyclient.FlyControlClientBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.log.Log2
import vehicle.targetSystemId
import biz.selrevio.core.flycontrol.controller.microservices.illuminator.ColorMode
import messages.IlluminatorDevice
import messages.IlluminatorDeviceStatus
import messages.IlluminatorMode
import com.divpundir.mavlink.definitions.common.CommandLong.Builder as CommandLongBuilder
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.common.IlluminatorMode as ControlMode
import x5.IlluminatorAckMessage
import x5.IlluminatorStatusMessage
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavParamType
import com.divpundir.mavlink.definitions.common.ParamSet.Builder as ParamSetFloatBuilder

/**
 * Tracks one illuminator device in `state` and sends its on/off, configure, colour, zoom and
 * gimbal-offset settings. `state` stays null until a heartbeat arrives from an illuminator
 * component.
 */
class IlluminatorController(
    private val sender: FlyControlClientBase,
    private val commandController: CommandController,
    internal val parameterController: ParameterController,
    scope: CoroutineScope
) {
    /**
     * Set only by setMode for RED_BLUE_STROBE. setMode cancels whatever job this holds before it
     * sends its configure command.
     */
    var blinkJob: Job? = null
    private val scope: CoroutineScope = scope
    @JvmField internal val mutableState = MutableStateFlow<IlluminatorDevice?>(null)
    val state = mutableState.asStateFlow()

    /**
     * 云台同步设置 第一光功能
     * */
    val gimbalSyncParamName = "gimbal_sync"

    /**
     * 云台同步俯仰偏移值
     * */
    val pitchOffsetParamName = "gimb_sync_pofs"

    /**
     * 云台同步Yaw偏移值
     * */
    val yawOffsetParamName = "gimb_sync_yofs"

    /**
     * Starts as soon as the controller is constructed and runs on Dispatchers.Default with the
     * controller itself as its argument. All other properties are declared above it, so they are
     * initialised before this coroutine can run.
     */
    val timeoutJob: Job = scope.launch(Dispatchers.Default) {
        timeoutCheckContinuation(this@IlluminatorController)
    }

    suspend fun setIlluminatorOn(on: Boolean): Boolean {
        // Suspends until sendCommandAndWait returns. Any result other than ACCEPTED, whatever the
        // cause, makes this return false.
        return commandController.sendCommandAndWait(
            CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
                command = MavEnumValue.of(MavCmd.ILLUMINATOR_ON_OFF)
                // Encodes the flag as a float, so true is sent as 1f and false as 0f.
                param1 = if (on) {
                    1f
                } else {
                    0f
                }
            }.build()
        ) == MavResult.ACCEPTED
    }

    suspend fun configureIlluminator(maxFps: Int): Boolean {
        // Works like setIlluminatorOn and returns true only for ACCEPTED.
        val result = commandController.sendCommandAndWait(
            CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
                command = MavEnumValue.of(MavCmd.DO_ILLUMINATOR_CONFIGURE)
                param1 = ControlMode.INTERNAL_CONTROL.value.toFloat()
                // The frame-rate limit travels as a float, so maxFps 30 is sent as 30f. param3 and
                // param4 are left as NaN.
                param2 = maxFps.toFloat()
                param3 = Float.NaN
                param4 = Float.NaN
            }.build()
        )
        return result == MavResult.ACCEPTED
    }

    suspend fun setColorMode(mode: ColorMode) {
        Log2.debug("setColorMode:$mode", "IlluminatorController")
        // UNKNOWN is logged and then dropped, so no message is sent for it.
        if (mode == ColorMode.UNKNOWN) {
            return
        }
        // Maps RED to 1 and BLUE to 2. Every other mode, WHITE included, maps to 0.
        val value = when (mode) {
            ColorMode.RED -> {
                1f
            }

            ColorMode.BLUE -> {
                2f
            }

            else -> {
                0f
            }
        }
        // The value goes out as a float but is declared as UINT8. For example, BLUE sends 2.0f as
        // the "color_mode" parameter to the illuminator component.
        val paramSetFloat = ParamSetFloatBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
            paramId = "color_mode"
            this.paramValue = value
            paramType = MavEnumValue.fromValue(MavParamType.UINT8.value)
        }.build()

        // Fire-and-forget: no acknowledgement is awaited, so callers of setColorMode never learn
        // whether the change took effect.
        sender.sendMessage(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), paramSetFloat)
    }

    suspend fun setGimbalOffset(pitch: Float, yaw: Float): Boolean {
        // The pitch offset is set first and the yaw offset second. Both calls always run, because
        // their results are only combined afterwards.
        val setPitchOffset = parameterController.isParameterChanged(
            paramName = pitchOffsetParamName,
            targetValue = pitch
        )

        val setYawOffset = parameterController.isParameterChanged(
            paramName = yawOffsetParamName,
            targetValue = yaw
        )

        Log2.debug("setGimbalOffset result pitch:$setPitchOffset,yaw:$setYawOffset", "IlluminatorController")
        // True only when both offsets report success. For example, pitch true and yaw false gives
        // false.
        return setPitchOffset&&setYawOffset;
    }

    suspend fun getGimbalOffsets():Pair<Float,Float>{
        // The two requests run one after the other, and the returned pair is ordered (pitch, yaw).
        val d1 = parameterController.sendParamRequest(pitchOffsetParamName)
        Log2.debug("request paramName: $pitchOffsetParamName, paramValue: ${d1.paramValue}, paramType: ${d1.paramType},paramId: ${d1.paramId}", "IlluminatorController")
        val d2 = parameterController.sendParamRequest(yawOffsetParamName)
        Log2.debug("request paramName: $yawOffsetParamName, paramValue: ${d2.paramValue}, paramType: ${d2.paramType},paramId: ${d2.paramId}", "IlluminatorController")
        return Pair(d1.paramValue,d2.paramValue)
    }

    suspend fun setMode(mode: IlluminatorMode) {
        // The blink loop is cancelled before the command is even sent, so it stops even if the
        // configure command is rejected.
        blinkJob?.cancel()
        val we = commandController.sendCommandAndWait(
            CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
                command = MavEnumValue.of(MavCmd.DO_ILLUMINATOR_CONFIGURE)
                param1 = ControlMode.INTERNAL_CONTROL.value.toFloat()
                param2 = Float.NaN
                param3 = Float.NaN
                // OFF sends 100f in param4, and every other mode sends 10f.
                param4 = if (mode == IlluminatorMode.OFF) {
                    100f
                } else {
                    10f
                }
            }.build()
        )
        // The command result is only logged. The colour or blink step below runs whatever the
        // result was.
        Log2.debug("sendCommand DO_ILLUMINATOR_CONFIGURE result:$we", "IlluminatorController")
        // Each single-colour strobe only sets its colour. RED_BLUE_STROBE starts a blink coroutine
        // instead, and any other mode sends nothing more.
        when (mode) {
            IlluminatorMode.RED_STROBE -> {
                setColorMode(ColorMode.RED)
            }

            IlluminatorMode.BLUE_STROBE -> {
                setColorMode(ColorMode.BLUE)
            }

            IlluminatorMode.WHITE_STROBE -> {
                setColorMode(ColorMode.WHITE)
            }

            IlluminatorMode.RED_BLUE_STROBE -> {
                // Launched in the controller's scope without a dispatcher argument, unlike
                // timeoutJob. The new job is kept so that the next setMode call can cancel it.
                blinkJob = scope.launch {
                    illuminatorBlinkContinuation(this@IlluminatorController)
                }
            }

            IlluminatorMode.OFF -> {
                blinkJob?.cancel()
            }

            else -> {}
        }
    }

    /**
     * Switches to white light, then sets the zoom level to 0.
     * */
    suspend fun setZoomLevel0() {
        // Sets the colour to WHITE through setColorMode, then sends the zoom parameter. The two
        // other zoom methods follow the same steps and differ only in the value.
        setColorMode(ColorMode.WHITE)
        // Puts 50 ms between the colour message and the zoom message.
        delay(50)
        val paramSetFloat = ParamSetFloatBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
            paramId = "zoom_level"
            paramValue = 0f
            paramType = MavEnumValue.fromValue(MavParamType.UINT8.value)
        }.build()
        // Also fire-and-forget, like setColorMode, so no result is returned.
        sender.sendMessage(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), paramSetFloat)
    }

    /**
     * Switches to white light, then sets the zoom level to 101.
     * */
    suspend fun setZoomLevel101() {
        setColorMode(ColorMode.WHITE)
        delay(50)
        val paramSetFloat = ParamSetFloatBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
            paramId = "zoom_level"
            // Declared as UINT8, so 101 is sent as 101.0f.
            paramValue = 101f
            paramType = MavEnumValue.fromValue(MavParamType.UINT8.value)
        }.build()
        sender.sendMessage(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), paramSetFloat)
    }

    /**
     * Switches to white light, then sets the zoom level to 100.
     * */
    suspend fun setZoomLevel100() {
        setColorMode(ColorMode.WHITE)
        delay(50)
        val paramSetFloat = ParamSetFloatBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
            paramId = "zoom_level"
            paramValue = 100f
            paramType = MavEnumValue.fromValue(MavParamType.UINT8.value)
        }.build()
        sender.sendMessage(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), paramSetFloat)
    }

    @JvmName("onMessage") // unmangled: FlyController (Java) calls it with the frame's byte ids
    fun onMessage(systemId: UByte, componentId: UByte, message: MavMessage<*>) {
        // Local alias for the writable flow. Reads below still go through `state`.
        val flow = mutableState


        when (message) {
            is Heartbeat -> {
                // A snapshot taken once, used both to compare against the sender and as the base
                // of the refreshed copy.
                val currentState = state.value
                // Only the illuminator component id counts as an illuminator.
                if (componentId.toUInt() == MavComponent.MAV_COMP_ID_ILLUMINATOR.value) {
                    // When the heartbeat comes from the tracked device, only the receive time is
                    // refreshed and the last status is kept.
                    if (currentState != null && currentState.systemId == systemId.toByte() && currentState.componentId == componentId.toByte()) {
                        // Ids are compared as signed bytes. For example, a system id of 200 as
                        // UByte becomes -56 and matches a stored -56.
                        flow.update {
                            IlluminatorDevice.copy(currentState, System.currentTimeMillis(), null, false, 59)
                        }
                    } else {
                        // A heartbeat from a different system or component replaces the tracked device
                        // and drops its status.
                        flow.update { prev ->
                            IlluminatorDevice(
                                systemId.toByte(),
                                componentId.toByte(),
                                System.currentTimeMillis()
                            )
                        }
                    }
                }
            }

            is IlluminatorStatusMessage -> {
                // Status from any device other than the tracked one is ignored, so status is
                // applied only after a heartbeat has registered that device.
                if (state.value?.systemId == systemId.toByte() && state.value?.componentId == componentId.toByte()){
                    // If the state is null by the time the update runs, let yields null and the
                    // state stays null. An enable value of 1 maps to true and anything else maps
                    // to false. A colour-mode number with no matching ColorMode entry maps to
                    // UNKNOWN.
                    flow.update {
                        state.value?.let { IlluminatorDevice.copy(it, 0L,
                            IlluminatorDeviceStatus(
                                message.enable.toInt() == 1,
                                message.mode.toInt(),
                                message.temperature,
                                message.brightness,
                                ColorMode.entries.firstOrNull { it.value == message.colorMode.toInt() } ?: ColorMode.UNKNOWN
                            )
                        , false, 55) }
                    }
                    // The reply runs in its own coroutine, so onMessage returns without waiting
                    // for it. It is launched only for status from the tracked device.
                    scope.launch {
                        sendStatusReply()
                    }
                }
            }

            is IlluminatorAckMessage -> {}

        }
    }

}
