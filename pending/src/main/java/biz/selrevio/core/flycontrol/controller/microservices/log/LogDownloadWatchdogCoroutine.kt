package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.log.Log2

/**
 * Checks every 100 ms until runScope is inactive or retries run out.
 */
suspend fun LogDownloadController.watchdog(runScope: CoroutineScope) {
    if (!runScope.isActive) {
        return
    }
    delay(100)
    while (true) {
        val currentTime = currentTimestamp().millis - lastUpdateTime
        // No data for more than 500 ms while downloading: retry or give up
        if (currentFile.status == LogEntryState.DOWNLOADING && currentTime > 500) {
            // After maxRetries retries, the next stall marks the file FAILED and ends the loop.
            if (retryCount >= maxRetries) {
                Log2.error(
                    "max retry count $maxRetries)，stop download。",
                    "LogController",
                )
                currentFile.status = LogEntryState.FAILED
                publishStatus(currentFile)
                cancelTransfer()
                break
            } else {
                Log2.info(
                    "No log data detected for  ${currentTime}ms retry。Current retry count: ${retryCount + 1}",
                    "LogController",
                )
                retryCount += 1
                // These values are captured now, so the launched retry ignores later changes to
                // the file or offset.
                val currentRetryCount = retryCount
                val currentLogId = currentFile.fileId
                // The retry resumes at the byte count already received.
                val currentOffset = currentFile.downloadSize
                val currentSizeBytes = chunkSize
                scope.launch { retryLogChunkDownload(currentRetryCount, currentOffset, currentLogId, currentSizeBytes) }
                // Resetting the clock gives the retry another 500 ms before the next check.
                lastUpdateTime = currentTimestamp().millis
            }
        }
        if (!runScope.isActive) {
            return
        }
        delay(100)
    }
}
