/*
 * Starts the upgrade download by resolving the local upgrade file path and the URL from
 * UpgradeInfo, then running FileDownloadLambda on the IO dispatcher inside the view model's scope.
 * The job is saved in downloadJob so CancelDownloadAction can cancel it, and the
 * DownloadResultCallback passed along closes the dialog and then installs or reports failure.
 */
package biz.selrevio.pilot.app.compose.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.FileDownloadLambda
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.airspace.database.CameraDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartUpgradeDownloadAction(
    private val context: Context,
    private val viewModel: AppSettingViewModel,
    private val info: UpgradeInfo,
    private val showDownloadDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        val path = CameraDatabase.getUpgradeFile(context).path
        val url = info.url
        val callback = DownloadResultCallback(context, showDownloadDialog)
        viewModel.downloadJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            FileDownloadLambda(
                path,
                url,
                callback,
                viewModel
            )
        }
    }
}
