/*
 * Moves the download on to the entry after currentStatus in logFiles, with requestedOffset reset
 * to 0 first.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.delay

suspend fun LogDownloadController.advanceToNextLog() {
    delay(50)
    requestedOffset = 0
    val currentIndex = logFiles.indexOfFirst { it.id == currentStatus.id }
    // A current entry that is missing (-1) or last gives null, so no further download starts.
    val nextFile = if (currentIndex != -1 && currentIndex < logFiles.size - 1) {
        logFiles[currentIndex + 1]
    } else null
    nextFile?.let {
        currentStatus = it
        LogDownloadController.startDownload(this, it)
    }
}
