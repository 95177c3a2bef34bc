package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import mavmessages.LogStopMessage
import mavmessages.ParamSetHeader
import mavtypes.MavComponent

/**
 * Sends the stop, waits 500 ms, then marks every unfinished entry as canceled.
 */
suspend fun LogDownloadController.stopWithDelay() {
    val requestHeader = ParamSetHeader(1)
    requestHeader.targetSystem = ownSystemId()
    requestHeader.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte()
    val logStopMessage = LogStopMessage(requestHeader.targetSystem, requestHeader.targetComponent)
    connection.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), logStopMessage)
    // The list is only rewritten 500 ms after the stop has been sent.
    delay(500L)
    // Every entry that has not completed is marked as canceled
    mutableFileList.update { _ ->
        fileList.value.map {
            // The current list value is ignored; entries are rebuilt from fileList.value.
            val newState = if (it.status == LogEntryState.COMPLETED) LogEntryState.COMPLETED else LogEntryState.CANCELED
            LogDownloadFileStatus(it.fileId, it.size, it.localFilePath, it.downloadSize, newState)
        }
    }
}
