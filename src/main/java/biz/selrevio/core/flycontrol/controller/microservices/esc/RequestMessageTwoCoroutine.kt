/*
 * Sends a MAV_CMD_REQUEST_MESSAGE COMMAND_LONG to component 1 of the target system, with message
 * id 11031 in param1 as a float and param2 set to zero.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavCmd
import vehicle.targetSystemId

class RequestMessageTwoCoroutine(private val controller: EscController) {
    suspend operator fun invoke() {
        val cmd = CommandLong.Builder().apply {
            targetSystem = targetSystemId()
            targetComponent = 1u
            command = MavEnumValue.fromValue(MavCmd.REQUEST_MESSAGE.value)
            param1 = 11031u.toFloat()
            param2 = 0.0f
        }.build()
        // The caller resumes only after sendCommandAndWait returns; its result is not used here.
        controller.commandController.sendCommandAndWait(cmd)
    }
}
