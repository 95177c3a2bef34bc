package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.CompletableDeferred
import mavmessages.LogRequestData
import mavmessages.LogRequestHeader
import mavtypes.MavComponent

/**
 * Has no timeout of its own; retryLogChunkDownload bounds each call to one second.
 */
suspend fun LogDownloadController.requestLogChunk(logId: Short, offset: Int, chunk: Int): Boolean? {
    // Each request gets a fresh deferred, and its completion value, null included, is returned.
    ackDeferred = CompletableDeferred()
    val requestHeader = LogRequestHeader()
    requestHeader.targetSystem = ownSystemId()
    val requestData = LogRequestData(requestHeader.targetSystem, MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), logId, offset, chunk)
    connection.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), requestData)
    // Completed when the answer to this request arrives
    return ackDeferred!!.await()
}
