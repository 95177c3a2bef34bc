package biz.selrevio.pilot.app.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import biz.selrevio.pilot.app.viewmodels.DownloadFileLambda
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.airspace.database.CameraDatabase
import com.reebot.unigcs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class DownloadUpgradeAction(
    private val context: Context,
    private val appViewModel: AppViewModel,
    private val info: UpgradeInfo,
    private val showDownloadDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val path = CameraDatabase.getDownloadFile(context).path
        val url = info.url
        val onFinished =
            object : (Boolean) -> Unit {
                // The dialog is hidden on both outcomes before installing or reporting failure.
                override fun invoke(success: Boolean) {
                    showDownloadDialog.value = false
                    if (success) {
                        CameraDatabase.installApk(context)
                    } else {
                        // On failure the download_fail string resource is shown as a short toast.
                        android.widget.Toast.makeText(context, R.string.download_fail, 0).show()
                    }
                }

            }
        // Storing the job lets CancelDownloadAction cancel it; a later invoke replaces the stored
        // job.
        appViewModel.job =
            appViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = DownloadFileLambda(path, url, appViewModel, onFinished, null),
            )
    }

}
