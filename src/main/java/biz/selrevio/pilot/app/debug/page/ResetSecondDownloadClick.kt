/*
 * Click handler that, in the view model's scope, resets the second endpoint's download to a fresh
 * state and cancels its FTP client if one exists.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.lifecycle.viewModelScope
import biz.selrevio.network.ftp.FtpClient2
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import biz.selrevio.pilot.bu.rcu.model.ImageLogDownloadState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResetSecondDownloadClick(
    private val rcuDebugViewModel: RcuDebugViewModel
): () -> Unit {
    override operator fun invoke() {
        val viewModel = rcuDebugViewModel
        viewModel.viewModelScope.launch {
            // The reset comes first and runs unconditionally, so the state goes back to idle even
            // when no client was ever connected.
            viewModel.secondDownloadState.update { ImageLogDownloadState() }
            val client = viewModel.secondFtpClient
            if (client != null) {
                (client as FtpClient2).cancel()
            }
        }
    }
}
