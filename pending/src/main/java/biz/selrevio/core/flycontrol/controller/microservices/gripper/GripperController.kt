package biz.selrevio.core.flycontrol.controller.microservices.gripper

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import com.divpundir.mavlink.api.MavEnumValue
import messages.GripperDevice
import x5.d8_2
import x5.m3_2
import x5.ub_2
import x5.we

class GripperController(private val commandController: CommandController) {
    private var items = emptyList<GripperDevice>()
    private val lazyCache by lazy(GripperListSupplier)
    private val pendingIds = mutableSetOf<Int>()

    // Sends DO_GRIPPER with the open action; true when the result is ACCEPTED.
    suspend fun sendGripperCommand(gripperId: Int, device: GripperDevice) = run {
        val command = m3_2().apply {
            a = device.systemId
            b = device.componentId
            c = MavEnumValue.of(ub_2.DO_GRIPPER)
            // Command parameters are floats; integer ids convert exactly only up to 2^24.
            d = gripperId.toFloat()
            e = d8_2.GRIPPER_ACTION_OPEN.value.toFloat()
        }.a()
        // Every other result code yields false; raw enum values are compared.
        commandController.sendCommandAndWait(command).value == we.ACCEPTED.value
    }

}
