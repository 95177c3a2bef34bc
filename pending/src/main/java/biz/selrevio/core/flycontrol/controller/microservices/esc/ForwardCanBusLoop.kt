package biz.selrevio.core.flycontrol.controller.microservices.esc

import com.divpundir.mavlink.api.MavEnumValue
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mavcommands.CommandLongBuilder
import mavcommands.MavCmd
import mavlink.AutopilotType
import mavlink.MavComponent

/**
 * A “microservice” that runs in a loop, sending the CAN_FORWARD command
 * at a fixed interval while the autopilot is ArduPilot or PX4. The loop exits
 * when controller.upgrading is false or the coroutine is no longer active.
 *
 * @property bus The CAN bus number to forward.
 */
class ForwardCanBusLoop(
    private val controller: BaseCameraController,
    private val bus: Int,
) {
    suspend fun forward() {
        while (currentCoroutineContext().isActive) {
            // Checked before each send, so clearing upgrading ends the loop within about one delay
            // period.
            if (!controller.upgrading) return
            val heartbeat = controller.heartBeatController.heartbeat
            val autopilot = heartbeat.autopilot
            // For other autopilot types nothing is sent, but polling continues every second.
            if (autopilot in listOf(AutopilotType.ARDUPILOTMEGA, AutopilotType.PX4)) {
                // sequenceNumber is overwritten with the bus number before every send.
                controller.sequenceNumber = bus
                val command = CommandLongBuilder().apply {
                    targetSystem = controller.targetSystemId
                    targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte()
                    command = MavEnumValue.of(MavCmd.CAN_FORWARD)
                    // Only param1 carries data, the bus number. The rest stay zero.
                    param1 = bus.toFloat()
                    param2 = 0f
                    param3 = 0f
                    param4 = 0f
                    param5 = 0f
                    param6 = 0f
                    param7 = 0f
                }.build()

                // Waits for the command first, so each cycle lasts one second plus the send time.
                controller.commandController.sendCommandAndWait(command)
            }
            delay(1000L)
        }
    }
}
