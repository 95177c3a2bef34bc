package biz.selrevio.pilot.app.debug.viewmodel

import biz.selrevio.network.ftp.FtpClient2
import java.io.File

/*
 * Written for the rebuild: the call forms the first commit's image-log downloads and the debug
 * page's clicks use (GroundImageLogDownload, SkyImageLogDownload, ExportLogAction, ExportLogAction2,
 * ViewModelToggleCallback, ViewModelCallAction), each handing over to the member it names: the
 * companion's connects and download folder of RcuDebugViewModel, FtpClient2.downloadFile,
 * RcuDebugToggleJob and ResetFirstDownloadJob, under the names and parameter names these callers pass.
 */

/** RcuDebugViewModel.connectFirstFtp for this view model. */
internal suspend fun RcuDebugViewModel.connectFirstFtp() = RcuDebugViewModel.connectFirstFtp(this)

/** RcuDebugViewModel.connectSecondFtp for this view model. */
internal suspend fun RcuDebugViewModel.connectSecondFtp() = RcuDebugViewModel.connectSecondFtp(this)

/** The folder [name]/timestamp under [dir] (RcuDebugViewModel.createDownloadDirectory); its path. */
internal fun RcuDebugViewModel.createDownloadDirectory(dir: File, name: String): String =
    RcuDebugViewModel.createDownloadDirectory(this, dir, name)

/** FtpClient2.downloadFile: the remote tree under [remotePath] into [localPath]. */
internal suspend fun FtpClient2.downloadFile(
    remotePath: String,
    localPath: String,
    progressListener: ((String, Int, Long) -> Unit)?
): Result<Unit> = downloadFile(remoteFilePath = remotePath, localFilePath = localPath, callback = progressListener)

/** groundImageLogDownload (GroundImageLogDownload.kt) for the view model given: the form ExportLogAction calls. */
suspend fun groundImageLogDownload(viewModel: RcuDebugViewModel, directory: File): Unit =
    viewModel.groundImageLogDownload(directory)

/** skyImageLogDownload (SkyImageLogDownload.kt) for the view model given: the form ExportLogAction2 calls. */
suspend fun skyImageLogDownload(viewModel: RcuDebugViewModel, directory: File): Unit =
    viewModel.skyImageLogDownload(directory)

/** RcuDebugToggleJob under the parameter names ViewModelToggleCallback passes. */
suspend fun rcuDebugToggleJob(enabled: Boolean, model: RcuDebugViewModel, observer: () -> Unit): Unit =
    RcuDebugToggleJob(model, enabled, observer)

/** ResetFirstDownloadJob: the form ViewModelCallAction calls. */
fun resetFirstDownloadJob(viewModel: RcuDebugViewModel): Unit = ResetFirstDownloadJob(viewModel)
