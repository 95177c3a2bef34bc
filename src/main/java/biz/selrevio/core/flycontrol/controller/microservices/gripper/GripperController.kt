/*
 * Builds a DO_GRIPPER CommandLong aimed at one device's system and component, sends it through the
 * shared CommandController and suspends until sendCommandAndWait returns. It also holds a
 * replaceable device list, a set of connected devices and a lazily created holder list.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gripper

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import com.divpundir.mavlink.api.MavEnumValue
import messages.GripperDevice
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.GripperActions
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavResult

class GripperController(private val commandController: CommandController) {
    @JvmField var items: List<GripperDevice> = emptyList()
    /**
     * GripperListSupplier runs only on first access to listeners.value.
     */
    @JvmField val listeners = lazy(GripperListSupplier)
    @JvmField val connectedDevices = mutableSetOf<GripperDevice>()

    // Sends DO_GRIPPER with the open action; true when the result is ACCEPTED.
    suspend fun sendGripperCommand(gripperId: Int, device: GripperDevice) = run {
        val command = CommandLong.Builder().apply {
            targetSystem = device.systemId.toUByte()
            targetComponent = device.componentId.toUByte()
            command = MavEnumValue.of(MavCmd.DO_GRIPPER)
            param1 = gripperId.toFloat()
            param2 = GripperActions.GRIPPER_ACTION_RELEASE.value.toFloat()
        }.build()
        // Any result besides ACCEPTED yields false.
        commandController.sendCommandAndWait(command).value == MavResult.ACCEPTED.value
    }

}
