/*
 * Starts the upgrade download on an IO coroutine in the view model's scope and stores its Job in
 * appViewModel.job so CancelDownloadAction can cancel it. The completion callback hides the
 * download dialog whatever the outcome, then installs the APK on success or shows the
 * download_fail string on failure.
 */
package biz.selrevio.pilot.app.compose

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import biz.selrevio.pilot.app.viewmodels.DownloadFileLambda
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.airspace.database.CameraDatabase
import com.reebot.unigcs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screens.getViewModelScope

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
                override fun invoke(success: Boolean) {
                    showDownloadDialog.value = false
                    if (success) {
                        CameraDatabase.installApk(context)
                    } else {
                        m1_2.x(context, R.string.download_fail, context, 0)
                    }
                }

            }
        // Any earlier job reference is replaced without being cancelled, so only the most recently
        // started download stays reachable for cancelling.
        appViewModel.job =
            getViewModelScope(appViewModel).launch(
                Dispatchers.IO,
                block = DownloadFileLambda(path, url, appViewModel, onFinished, null),
            )
    }

}
