/*
 * Starts a firmware-upgrade download. It takes the file name from the upgrade URL, asks
 * CameraDatabase for the local target file, and has the view model download into that path. A
 * completion callback gets the file path state and the dialog visibility states.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class DownloadUpgradeAction(
    private val info: UpgradeInfo,
    private val context: Context,
    private val viewModel: FlightControlSettingViewModel,
    private val filePath: MutableState<String?>,
    private val showUpgradeTipDialog: MutableState<Boolean>,
    private val showDownloadDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Keeps the text after the last slash, so "dir/fw.bin" gives "fw.bin". With no slash,
        // lastIndexOf returns -1, the start becomes 0, and the whole URL is used.
        val fileName = info.url.substring(info.url.lastIndexOf("/") + 1);
        val file = CameraDatabase.getUpgradeFile(context, fileName);
        // The callback keeps the target file and the three states, so it can update them when the
        // download finishes.
        viewModel.downLoad(file.path, info.url, DownloadCompleteCallback(filePath, file, showUpgradeTipDialog, showDownloadDialog))
    }
}
