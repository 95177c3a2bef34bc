/*
 * Sends servo PWM commands to the autopilot and publishes a per-channel servo view built from
 * RC_CHANNELS messages and cached parameters. sendServoPwm builds a DO_SET_SERVO command and waits
 * for its result through CommandController. disableSequence uses sendServoPwm to sweep one channel
 * while that channel's function parameter is set to DISABLED. onMessage rebuilds all 16
 * ServoChannel entries for each RcChannels message, reading function, reversal, min, trim and max
 * through ParameterController, and publishes the list. Both run in coroutines launched on the
 * injected scope, so their effects arrive after the call returns.
 */
package biz.selrevio.core.flycontrol.controller.microservices.servo

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import vehicle.targetSystemId
import messages.ServoChannel
import messages.ServoFunction
import messages.ServoFunctionEnum
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.RcChannels
import com.divpundir.mavlink.definitions.common.MavCmd

class ServoController(
    private val parameterController: ParameterController,
    private val commandController: CommandController,
    private val scope: CoroutineScope,
) {
    /**
     * Stays empty until the first RcChannels message is processed; after that, each update swaps
     * in a full list of 16 entries.
     */
    private val _servoChannels = MutableStateFlow<List<ServoChannel>>(emptyList())
    val servoChannels: StateFlow<List<ServoChannel>> = _servoChannels

    /**
     * Suspends until CommandController yields the command result, which is only logged and not
     * returned to the caller.
     */
    suspend fun sendServoPwm(ch: Int, pwm: Int) {
        val op = CommandLong.Builder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
            command = MavEnumValue.of(MavCmd.DO_SET_SERVO)
            // DO_SET_SERVO carries the servo channel number in param1 and the PWM value in param2,
            // both as floats.
            param1 = ch.toFloat()
            param2 = pwm.toFloat()
        }.build()
        val result = commandController.sendCommandAndWait(op)
        Log2.info("setServo channel:$ch, pwm:$pwm, result:$result", "ServoController")
    }

    /**
     * Returns at once, because the sequence runs in a coroutine on scope and takes about 1.6 s of
     * delays plus each command's round trip. The previous function is read before it is
     * overwritten so it can be written back at the end; if that read gives null, the channel is
     * left DISABLED.
     */
    fun disableSequence(channel: Int) {
        scope.launch {
            val prevFunction = parameterController.getServoFunction(channel)

            // Set the channel's function to DISABLED
            val disabledFunction = ServoFunction(
                value = ServoFunctionEnum.DISABLED.value,
                name = "DISABLED"
            )
            parameterController.writeServoFunction(channel, disabledFunction)

            // Falls back to 1500 when no trim is known, so the sweep then sends 1900, then 1100,
            // then 1500.
            val trim = parameterController.getServoTrim(channel) ?: 1500

            // +400 → -400 → trim
            sendServoPwm(channel, trim + 400)
            delay(600)

            sendServoPwm(channel, trim - 400)
            delay(500)

            sendServoPwm(channel, trim)
            delay(500)

            // Restore the previous function
            prevFunction?.let {
                parameterController.writeServoFunction(channel, it)
            }
        }
    }

    fun onMessage(systemId: UByte, componentId: UByte, message: MavMessage<*>) {
        when (message) {
            is RcChannels -> scope.launch {
                // Masking with 0xFFFF turns each raw field into its unsigned 16-bit value, in the
                // range 0..65535.
                val channels = listOf(
                    message.chan1Raw.toInt() and 0xFFFF,
                    message.chan2Raw.toInt() and 0xFFFF,
                    message.chan3Raw.toInt() and 0xFFFF,
                    message.chan4Raw.toInt() and 0xFFFF,
                    message.chan5Raw.toInt() and 0xFFFF,
                    message.chan6Raw.toInt() and 0xFFFF,
                    message.chan7Raw.toInt() and 0xFFFF,
                    message.chan8Raw.toInt() and 0xFFFF,
                    message.chan9Raw.toInt() and 0xFFFF,
                    message.chan10Raw.toInt() and 0xFFFF,
                    message.chan11Raw.toInt() and 0xFFFF,
                    message.chan12Raw.toInt() and 0xFFFF,
                    message.chan13Raw.toInt() and 0xFFFF,
                    message.chan14Raw.toInt() and 0xFFFF,
                    message.chan15Raw.toInt() and 0xFFFF,
                    message.chan16Raw.toInt() and 0xFFFF,
                )
                // Channels are numbered 1..16, so each one reads channels[ch - 1]. Parameter names
                // come from templates in which {{CHANNEL}} is replaced by the number, for example
                // 3 for channel 3. A missing template or cached value leaves min or max null and
                // reversed false. Reversed is true only when the cached value converts to exactly
                // 1.
                val servos = (1..16).map { ch ->
                    val reversedParam = parameterController.resolveParamName(ParamKey.SERVO_REVERSED)
                        ?.replace("{{CHANNEL}}", ch.toString())
                    val reversed = reversedParam?.let { parameterController.paramCache[it]?.paramValue?.toInt() == 1 } ?: false
                    val function = parameterController.getServoFunction(ch)
                    val minName = parameterController.resolveParamName(ParamKey.SERVO_MIN)
                        ?.replace("{{CHANNEL}}", ch.toString())
                    val min = minName?.let { parameterController.paramCache[it]?.paramValue?.toInt() }
                    val trim = parameterController.getServoTrim(ch)
                    val maxName = parameterController.resolveParamName(ParamKey.SERVO_MAX)
                        ?.replace("{{CHANNEL}}", ch.toString())
                    val max = maxName?.let { parameterController.paramCache[it]?.paramValue?.toInt() }
                    ServoChannel(
                        channel = ch,
                        value = channels[ch - 1],
                        reversed = reversed,
                        function = function,
                        min = min,
                        trim = trim,
                        max = max,
                    )
                }
                // Replaces the published list wholesale and ignores the previous value.
                _servoChannels.update { servos }
            }
        }
    }
}
