/*
 * Sends one LogRequestEnd to the target system's autopilot component right away; unlike
 * stopWithDelay it does not wait and changes no entry's status.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import com.divpundir.mavlink.definitions.common.LogRequestEnd
import vehicle.targetSystemId
import com.divpundir.mavlink.definitions.minimal.MavComponent

fun LogDownloadController.sendLogStopCommand() {
    val requestHeader = LogRequestEnd.Builder()
    requestHeader.targetSystem = targetSystemId()
    requestHeader.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
    val logStopMessage = LogRequestEnd(requestHeader.targetSystem, requestHeader.targetComponent)
    // As in the other requests, the autopilot component id, as a byte, is passed to client.send.
    client.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), logStopMessage)
}
