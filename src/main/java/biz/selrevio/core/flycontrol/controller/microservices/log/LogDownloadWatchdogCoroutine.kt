/*
 * Checks every 100 ms, while runScope stays active, for a stalled download. A DOWNLOADING entry
 * with no response for over 500 ms gets a chunk request retried from its downloadSize. After
 * maxRetries it is marked FAILED, published through updateStatus, and the watcher is stopped.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.log.Log2
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadStatus as LogEntryState

suspend fun LogDownloadController.watchdog(runScope: CoroutineScope) {
    if (!runScope.isActive) {
        return
    }
    delay(100)
    while (true) {
        // For example, a lastResponseTime 600 ms in the past gives 600 here, which is over the
        // limit, so a retry fires.
        val currentTime = System.currentTimeMillis() - lastResponseTime
        // No data for more than 500 ms while downloading: retry or give up
        if (currentStatus.status == LogEntryState.DOWNLOADING && currentTime > 500) {
            if (retryCount >= maxRetries) {
                Log2.error(
                    "max retry count $maxRetries)，stop download。",
                    "LogController",
                )
                currentStatus.status = LogEntryState.FAILED
                updateStatus(currentStatus)
                stopTimeoutWatcher()
                break
            } else {
                Log2.info(
                    "No log data detected for  ${currentTime}ms retry。Current retry count: ${retryCount + 1}",
                    "LogController",
                )
                retryCount += 1
                // Copied before the launch so the retry uses the values of this moment, not later
                // changes to currentStatus or retryCount.
                val currentRetryCount = retryCount
                val currentLogId = currentStatus.id
                val currentOffset = currentStatus.downloadSize
                val currentSizeBytes = requestWindow
                scope.launch { retryLogChunkDownload(currentRetryCount, currentOffset, currentLogId, currentSizeBytes) }
                // Resetting the timer gives each retry a fresh 500 ms before the next one can
                // fire.
                lastResponseTime = System.currentTimeMillis()
            }
        }
        if (!runScope.isActive) {
            return
        }
        delay(100)
    }
}
