package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.delay

suspend fun LogDownloadController.advanceToNextLog() {
    delay(50)
    currentOffset = 0
    val currentIndex = pendingFiles.indexOfFirst { it.fileId == currentFile.fileId }
    // Nothing follows when the current file is missing or last.
    val nextFile = if (currentIndex != -1 && currentIndex < pendingFiles.size - 1) {
        pendingFiles[currentIndex + 1]
    } else null
    nextFile?.let {
        currentFile = it
        startDownload(it)
    }
}
