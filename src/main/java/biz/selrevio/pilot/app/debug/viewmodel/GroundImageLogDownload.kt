/*
 * Downloads the remote log folder over the first FTP client into a new GroundImageLog
 * subdirectory. It mirrors per-file progress and the final outcome into the first download-state
 * flow for display.
 */
package biz.selrevio.pilot.app.debug.viewmodel

import util.formatByteSize
import biz.selrevio.network.ftp.FtpClient2
import biz.selrevio.pilot.bu.rcu.model.ImageLogDownloadState
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update
import java.io.File

/** 通过FTP将地面端图传日志下载到指定目录，并更新下载状态。 */
internal suspend fun RcuDebugViewModel.groundImageLogDownload(directory: File) {
    connectFirstFtp()
    // Returns silently when connecting left no client, so the state flow keeps its previous value.
    val firstImageFtpClient = firstFtpClient ?: return
    val path = createDownloadDirectory(dir = directory, name = "GroundImageLog")

    // The cast throws if the client is not an FtpClient2.
    val result: Result<Unit> = (firstImageFtpClient as FtpClient2).downloadFile(
        remotePath = "log",
        localPath = path,
        progressListener = { file, progress, fileSize ->
            firstDownloadState.update { _: ImageLogDownloadState ->
                ImageLogDownloadState(
                    downloadLoading = true,
                    downloadDesc = "${file}(${fileSize.formatByteSize()}) $progress%"
                )
            }
        }
    )
    // A Result is exactly one of success or failure, so only one of the two final states is
    // written.
    if (result.isSuccess) {
        firstDownloadState.update { _: ImageLogDownloadState ->
            ImageLogDownloadState(
                downloadLoading = false,
                downloadDesc = context.getString(R.string.download_fence_success)
            )
        }
    }
    if (result.exceptionOrNull() != null) {
        firstDownloadState.update { _: ImageLogDownloadState ->
            ImageLogDownloadState(
                downloadLoading = false,
                downloadDesc = context.getString(R.string.download_fence_fail)
            )
        }
    }
}
