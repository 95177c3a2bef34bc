package biz.selrevio.core.flycontrol.controller.microservices.log

import mavmessages.LogRequestHeader
import mavmessages.LogRequestList
import mavtypes.MavComponent

fun LogDownloadController.sendLogListRequest() {
    val requestHeader = LogRequestHeader()
    requestHeader.targetSystem = ownSystemId()
    // 0xFFFF as a Short is -1.
    val request = LogRequestList(requestHeader.targetSystem, MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), 0.toShort(), 0xFFFF.toShort())
    connection.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), request)
}
