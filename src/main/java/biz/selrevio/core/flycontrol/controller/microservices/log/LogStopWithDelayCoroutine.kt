/*
 * Ends the log transfer by sending a LogRequestEnd to the target system's autopilot component,
 * waiting 500 ms, then republishing every entry so that COMPLETED ones keep their state and all
 * the others become CANCELED.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import com.divpundir.mavlink.definitions.common.LogRequestEnd
import vehicle.targetSystemId
import com.divpundir.mavlink.definitions.minimal.MavComponent
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadStatus as LogEntryState

suspend fun LogDownloadController.stopWithDelay() {
    val requestHeader = LogRequestEnd.Builder()
    requestHeader.targetSystem = targetSystemId()
    requestHeader.targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
    val logStopMessage = LogRequestEnd(requestHeader.targetSystem, requestHeader.targetComponent)
    client.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), logStopMessage)
    delay(500L)
    // Every entry that has not completed is marked as canceled
    fileStatusFlow.update { _ ->
        fileStatuses.value.map {
            val newState = if (it.status == LogEntryState.COMPLETED) LogEntryState.COMPLETED else LogEntryState.CANCELED
            LogDownloadFileStatus(it.id, it.size, it.localFilePath, it.downloadSize, newState)
        }
    }
}
