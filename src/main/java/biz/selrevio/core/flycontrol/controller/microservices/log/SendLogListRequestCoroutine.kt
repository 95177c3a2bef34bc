/*
 * Asks the target system's autopilot component for its list of logs by sending one LogRequestList.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import vehicle.targetSystemId
import com.divpundir.mavlink.definitions.common.LogRequestList
import com.divpundir.mavlink.definitions.minimal.MavComponent

fun LogDownloadController.sendLogListRequest() {
    val requestHeader = LogRequestList.Builder()
    requestHeader.targetSystem = targetSystemId()
    // The range runs from 0 to 0xFFFF, the largest UShort, so it spans every id the field can
    // hold.
    val request = LogRequestList(requestHeader.targetSystem, MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), 0.toUShort(), 0xFFFF.toUShort())
    client.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), request)
}
