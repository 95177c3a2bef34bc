/*
 * Works like the ground download but on the sky side. It connects the second FTP client, pulls the
 * remote log folder into a SkyImageLog subdirectory, and reports progress and result through the
 * second download-state flow.
 */
package biz.selrevio.pilot.app.debug.viewmodel

import util.formatByteSize
import biz.selrevio.network.ftp.FtpClient2
import biz.selrevio.pilot.bu.rcu.model.ImageLogDownloadState
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update
import java.io.File

/** 通过FTP将天空端图传日志下载到指定目录，并更新下载状态。 */
internal suspend fun RcuDebugViewModel.skyImageLogDownload(directory: File) {
    connectSecondFtp()
    // If there is no client after connecting, the call ends without touching secondDownloadState.
    val secondImageFtpClient = secondFtpClient ?: return
    val path = createDownloadDirectory(dir = directory, name = "SkyImageLog")
    // Each progress callback replaces the state with loading set and a description made of the
    // file name, formatted size and percent.
    val result: Result<Unit> = (secondImageFtpClient as FtpClient2).downloadFile(
        remotePath = "log",
        localPath = path,
        progressListener = { file, progress, fileSize ->
            secondDownloadState.update { _: ImageLogDownloadState ->
                ImageLogDownloadState(
                    downloadLoading = true,
                    downloadDesc = "${file}(${fileSize.formatByteSize()}) $progress%"
                )
            }
        }
    )
    if (result.isSuccess) {
        secondDownloadState.update { _: ImageLogDownloadState ->
            ImageLogDownloadState(
                downloadLoading = false,
                downloadDesc = context.getString(R.string.download_fence_success)
            )
        }
    }
    // A failed Result carries its exception, so this branch writes the failure text; the exception
    // itself is not rethrown.
    if (result.exceptionOrNull() != null) {
        secondDownloadState.update { _: ImageLogDownloadState ->
            ImageLogDownloadState(
                downloadLoading = false,
                downloadDesc = context.getString(R.string.download_fence_fail)
            )
        }
    }
}
