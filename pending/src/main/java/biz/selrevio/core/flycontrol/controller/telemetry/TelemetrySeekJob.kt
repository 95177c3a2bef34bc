/*
 * Plays a recorded channel back from a start time. Frames earlier than time are skipped with no
 * delay, and each frame at or after it is delivered with a wait that follows its recorded spacing.
 * Frames held in pendingMessages go out before the first delivered frame. Reaching end of file
 * sets COMPLETE.
 */
package biz.selrevio.core.flycontrol.controller.telemetry

import app.log.Log2
import biz.selrevio.client.flycontrol.mavlink.ConnectionMarker
import biz.selrevio.client.flycontrol.mavlink.FileBackedChannel
import java.io.EOFException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

private suspend fun TelemetryController.seekJob(
    scope: CoroutineScope,
    marker: ConnectionMarker,
    time: Long,
    onLoadComplete: () -> Unit
) {
    var curTimestampUtc: Long? = null

    try {
        setPlayState(PlayState.PLAYING)
        while (scope.isActive) {
            val message = (marker as FileBackedChannel).parserChannel.receive()
            val timestampUtc = message.timestampUtc
            if (time <= timestampUtc) {
                if (pendingMessages.isEmpty()) {
                    onFrame(message.frame)
                } else {
                    pendingMessages.entries.forEach { entry ->
                        onFrame(entry.value)
                    }
                    pendingMessages.clear()
                    onFrame(message.frame)
                }
                onLoadComplete()
                lastHeartbeatTime.update { timestampUtc }
                setPlayState(PlayState.COLLECT)
                curTimestampUtc?.let {
                    val elapsedTime = (timestampUtc - it).coerceAtLeast(0L)
                    // The gap between consecutive delivered frames is capped at one second and
                    // then divided by the speed: a 400 ms gap at speed 2 waits 200 ms, and a 5000
                    // ms gap waits 500 ms.
                    val sleepTime = elapsedTime.coerceAtMost(1000L) / playbackSpeed.value
                    delay(sleepTime)
                }
                curTimestampUtc = timestampUtc
            }

        }
    } catch (e: EOFException) {
        setPlayState(PlayState.COMPLETE)
    } catch (e: Exception) {
        Log2.debug("error: ${e.message}", "TelemetryController")
    } finally {
        (marker as FileBackedChannel).closeChannel()
    }
}
