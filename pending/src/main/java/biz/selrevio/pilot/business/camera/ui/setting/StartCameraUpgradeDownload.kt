/*
 * When invoked, derives a file name from the upgrade url, gets the matching local file from
 * CameraDatabase, and has the view model download into that file's path, passing a
 * VerifyCodeResponseType built from the dialog states.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel

class StartCameraUpgradeDownload(
    private val info:UpgradeInfo,
    private val context:Context,
    private val settingViewModel: CameraSettingViewModel,
    private val filePath : MutableState<String>,
    private val showCameraUpgradeTipDialog : MutableState<Boolean>,
    private val showDownloadDialog : MutableState<Boolean>
)
: () -> Unit {

    override fun invoke() {
        // The name is the text after the last slash, so a/b.bin gives b.bin; with no slash,
        // lastIndexOf returns -1 and the whole url is kept.
        val fileName = info.url.substring(info.url.lastIndexOf("/") + 1)
        val file = CameraDatabase.getFile(context, fileName)
        settingViewModel.startUpgradeDownload(file.path, info.url,VerifyCodeResponseType(filePath, file, showCameraUpgradeTipDialog, showDownloadDialog))
    }
}
