/*
 * Asks the camera component to emit a message and, if the command is accepted, returns the device
 * info from a deferred supplied by the caller.
 */
package biz.selrevio.core.flycontrol.controller.microservices.camera

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.Deferred
import messages.MavDeviceInfo
import vehicle.targetSystemId

internal suspend fun requestDeviceInfo(
    camera: CameraController,
    currentDeferred: Deferred<MavDeviceInfo>
): MavDeviceInfo? {
    val command = CommandLong {
        targetSystem = targetSystemId()
        targetComponent = MavComponent.MAV_COMP_ID_CAMERA.value.toUByte()
        this.command = MavEnumValue.fromValue(MavCmd.REQUEST_MESSAGE.value)
        // id of the message being requested
        param1 = 148u.toFloat()
    }

    // The result is compared against the MAVLink result codes, so a rejection, a denial or any
    // other outcome all count as failure.
    val ack = camera.commandController.sendCommandAndWait(command)

    // On ACCEPTED this suspends until whoever receives the reply completes the deferred; any other
    // result returns null without awaiting it.
    return if (ack == MavResult.ACCEPTED) {
        currentDeferred.await()
    } else {
        null
    }
}
