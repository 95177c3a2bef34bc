/*
 * Sends a chunk request up to five times, allowing each attempt 1000 ms, and ends early once a
 * result arrives or stopped is set.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadStatus as LogEntryState

suspend fun LogDownloadController.retryLogChunkDownload(
    tryCount: Int,
    offset: Int,
    logId: Short,
    chunk: Int,
) {
    var ack: Boolean? = null
    for (i in 1..5) {
        if (stopped) break
        // A timeout and a null reply both leave ack null, so either one leads to another attempt.
        ack = withTimeoutOrNull(1000L) { requestLogChunk(logId, offset, chunk) }
        if (ack != null) break
    }
    // Five failed attempts, or a stop before any result, fail the current entry and stop the
    // watcher.
    if (ack == null) {
        Log2.error(
            "LogRequestData send fail, stop download. External retry count: $tryCount",
            "LogController",
        )
        stopTimeoutWatcher()
        currentStatus.status = LogEntryState.FAILED
        updateStatus(currentStatus)
    } else {
        Log2.info(
            "LogRequestData sent successfully. Offset: $offset, External retry count: $tryCount",
            "LogController",
        )
    }
}
