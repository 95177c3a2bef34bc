/*
 * Sends a list of UAVCAN frames over the MAVLink connection one at a time, wrapping each as a
 * CAN_FRAME for component 1 of the target system. Elements that are not UavCanFrame are skipped by
 * filterIsInstance.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import biz.selrevio.core.flycontrol.dronecan.UavCanFrame
import com.divpundir.mavlink.definitions.common.CanFrame
import com.divpundir.mavlink.definitions.minimal.MavComponent
import kotlinx.coroutines.delay
import vehicle.targetSystemId

class FrameSendingCoroutine(
    private val frames: List<*>,
    private val controller: EscController
) {
    suspend operator fun invoke() {
        for (frame in frames.filterIsInstance<UavCanFrame>()) {
            val protocolFrame = CanFrame.Builder().apply {
                targetSystem = targetSystemId()
                targetComponent = 1u
                bus = (controller.sequenceNumber - 1).toUByte()
                len = frame.len.toUByte()
                id = frame.id.toUInt()
                // Every data element must be a types.ByteValue; anything else makes the cast
                // throw.
                data = frame.data.map { (it as types.ByteValue).value.toUByte() }
            }.build()
            controller.connection?.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), protocolFrame)
            // The 5 ms pause follows each frame, including the last one.
            delay(5)
        }
    }
}
