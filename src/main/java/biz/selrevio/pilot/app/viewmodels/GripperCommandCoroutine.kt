/*
 * Sends gripper command num to the device named by the entity's system and component ids, through
 * the view model's gripperController.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity
import messages.GripperDevice

internal class GripperCommandCoroutine(
    val viewModel: FpvViewModel,
    val num: Int,
    val gripperDeviceEntity: GripperDeviceEntity
) {
    suspend operator fun invoke() {
        // Nothing is sent while gripperController is null; toByte keeps only the low eight bits,
        // so an id of 257 becomes 1.
        viewModel.gripperController?.sendGripperCommand(
            num,
            GripperDevice(
                gripperDeviceEntity.systemId.toByte(),
                gripperDeviceEntity.componentId.toByte()
            )
        )
    }
}
