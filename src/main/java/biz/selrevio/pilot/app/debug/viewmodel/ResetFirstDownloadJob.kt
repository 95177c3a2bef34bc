/*
 * Resets the first endpoint's download to a fresh state and cancels its FTP client if connected,
 * like ResetSecondDownloadClick but synchronously, without launching a coroutine.
 */
package biz.selrevio.pilot.app.debug.viewmodel

import biz.selrevio.network.ftp.FtpClient2
import biz.selrevio.pilot.bu.rcu.model.ImageLogDownloadState
import kotlinx.coroutines.flow.update

fun ResetFirstDownloadJob(
    rcuDebugViewModel: RcuDebugViewModel
){
    val viewModel = rcuDebugViewModel
    viewModel.firstDownloadState.update { ImageLogDownloadState() }
    val client = viewModel.firstFtpClient
    if (client != null) {
        (client as FtpClient2).cancel()
    }
}
