/*
 * Turns the RCU debug option on or off. Enabling first opens both FTP clients where needed and
 * sends each the "log" command. The flag then goes to the RCU service, and failCallback runs when
 * that inner service is absent.
 */
package biz.selrevio.pilot.app.debug.viewmodel

import biz.selrevio.network.ftp.FtpClient2

suspend fun RcuDebugToggleJob(
    rcuDebugViewModel: RcuDebugViewModel,
    enable: Boolean,
    failCallback: () -> Unit
){
    val viewModel = rcuDebugViewModel
    val on = enable
    if (on) {
        RcuDebugViewModel.connectFirstFtp(viewModel)
        val firstClient = viewModel.firstFtpClient
        if (firstClient != null) {
            (firstClient as FtpClient2).execute("log")
        }
        RcuDebugViewModel.connectSecondFtp(viewModel)
        val secondClient = viewModel.secondFtpClient
        if (secondClient != null) {
            (secondClient as FtpClient2).execute("log")
        }
    }
    val service = viewModel.rcuService
    // A null controller skips both setOption and failCallback, so the caller gets no signal in
    // that case.
    if (service != null) {
        val rcuService = service.service
        if (rcuService == null) {
            failCallback.invoke()
        } else {
            rcuService.setOption(on)
        }
    }
}
