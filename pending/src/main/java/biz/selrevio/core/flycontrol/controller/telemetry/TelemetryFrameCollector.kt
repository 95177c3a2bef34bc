/*
 * Replays recorded frames up to a target time without delivering them, keeping only the newest
 * frame for each message id. It then hands that set to onFrame when the first later frame arrives,
 * and closes the channel however the loop ends.
 */
package biz.selrevio.core.flycontrol.controller.telemetry

import app.log.Log2
import biz.selrevio.client.flycontrol.mavlink.ConnectionMarker
import biz.selrevio.client.flycontrol.mavlink.FileBackedChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private suspend fun TelemetryController.frameCollector(
    scope: CoroutineScope,
    marker: ConnectionMarker,
    timestamp: Long
) {
    try {
        while (scope.isActive) {
            val ms = (marker as FileBackedChannel).parserChannel.receive()
            val message = ms.frame
            // Frames at or before the timestamp overwrite earlier frames with the same id; the
            // first later frame ends the loop but is not delivered itself.
            if (timestamp >= ms.timestampUtc) {
                val message = message.message
                val messageId: UInt =
                    message.instanceCompanion.id
                pendingMessages[messageId] = ms.frame
            } else {
                pendingMessages.entries.forEach { entry ->
                    onFrame(entry.value)
                }
                pendingMessages.clear()
                break
            }
        }
    } catch (e: Exception) {
        Log2.debug(e.message.toString(), "TelemetryController")
    } finally {
        (marker as FileBackedChannel).closeChannel()
    }

}
