/*
 * Sends a LogRequestData for chunk bytes of logId from offset, then suspends until pendingResponse
 * is completed and returns its Boolean? value.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.CompletableDeferred
import com.divpundir.mavlink.definitions.common.LogRequestData
import vehicle.targetSystemId
import com.divpundir.mavlink.definitions.minimal.MavComponent

suspend fun LogDownloadController.requestLogChunk(logId: Short, offset: Int, chunk: Int): Boolean? {
    // A new deferred is set before the send, so a reply that arrives right after the send finds it
    // in place.
    pendingResponse = CompletableDeferred()
    val requestHeader = LogRequestData.Builder()
    requestHeader.targetSystem = targetSystemId()
    val requestData = LogRequestData(requestHeader.targetSystem, MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(), logId.toUShort(), offset.toUInt(), chunk.toUInt())
    client.send(MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toByte(), requestData)
    // Completed when the answer to this request arrives
    return pendingResponse!!.await()
}
