/*
 * Prepares a download run: a new file holder, requestWindow set to chunk, and each listed file
 * turned into a PENDING status with zero bytes downloaded, published through fileStatusFlow.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import biz.selrevio.client.flycontrol.mavlink.FileReaderWriterHolder
import kotlinx.coroutines.flow.update
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadStatus as LogEntryState

fun LogDownloadController.initLogList(
    chunk: Int,
    logList: List<LogFile>,
) {
    fileHolder = FileReaderWriterHolder()
    requestWindow = chunk
    logFiles = logList.map { LogDownloadFileStatus(it.id, it.size, it.localFilePath, 0, LogEntryState.PENDING) }
    fileStatusFlow.update { logFiles }
    // An empty list publishes nothing to download and starts nothing.
    if (logFiles.isNotEmpty()) {
        LogDownloadController.startDownload(this, logFiles.first())
    }
}
