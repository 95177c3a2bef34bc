package biz.selrevio.core.flycontrol.controller.microservices.log

import biz.selrevio.client.flycontrol.mavlink.FileReaderWriterHolder
import kotlinx.coroutines.flow.update

fun LogDownloadController.initLogList(
    chunk: Int,
    logList: List<LogFile>,
) {
    // Each call replaces session, chunk size and list; an empty list starts nothing.
    downloadSession = FileReaderWriterHolder()
    chunkSize = chunk
    pendingFiles = logList.map { LogDownloadFileStatus(it.fileId, it.size, it.localFilePath) }
    mutableFileList.update { pendingFiles }
    if (pendingFiles.isNotEmpty()) {
        startDownload(pendingFiles.first())
    }
}
