package biz.selrevio.core.flycontrol.controller.microservices.log

import mavmessages.LogStopCommand
import mavmessages.ParamSetHeader
import mavtypes.MavComponent

/**
 * Sends the stop without waiting and leaves entry states unchanged.
 */
fun LogDownloadController.sendLogStopCommand() {
    val requestHeader = ParamSetHeader(0)
    requestHeader.targetSystem = ownSystemId()
    requestHeader.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte()
    val logStopMessage = LogStopCommand(requestHeader.targetSystem, requestHeader.targetComponent)
    connection.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), logStopMessage)
}
