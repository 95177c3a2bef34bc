/*
 * Starts downloading an upgrade package. It derives a file name from the URL, gets the target file
 * from CameraDatabase, and launches fileDownload on the IO dispatcher as the view model's transfer
 * job, with DownloadResultHandler receiving the outcome.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.fileDownload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadUpgradeAction(
    private val info: UpgradeInfo,
    private val context: Context,
    private val viewModel: DeviceInfoViewModel,
    private val showDownloadDialog: MutableState<Boolean>,
    private val showTipDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // For a URL ending in get?filename=dir\fw.bin the name is fw.bin, because the text after
        // the key is cut at its last slash and then at its last backslash.
        val name = if (info.url.contains("?filename=")) {
            info.url.substringAfter("?filename=").substringAfterLast('/').substringAfterLast('\\')
        } else {
            info.url.substring(info.url.lastIndexOf("/") + 1)
        }
        val context = context
        val viewModel = viewModel
        val lockFile = CameraDatabase.getUpgradeFile(context, name)
        lockFile.path.let { path ->
            viewModel.transferJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                fileDownload(
                    path, info.url,
                    DownloadResultHandler(viewModel, lockFile, showDownloadDialog, showTipDialog), viewModel
                )
            }
        }
    }
}
