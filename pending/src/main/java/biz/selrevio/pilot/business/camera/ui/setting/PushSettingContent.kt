/*
 * Stores the full argument list of a showCameraSettings call, so invoke can replay the call with
 * just a Composer. The list covers the camera, its settings data, push URL and enable flag, the
 * firmware, the network update state, the view model and the file dialog callback.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.camera.model.CameraSettingData
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import app.camera.CameraFirmware
import screens.showCameraSettings

// 文件: PushSettingContent.kt
class PushSettingContent(
    private val cameraName: CameraName,
    private val data: CameraSettingData,
    private val pushUrl: String,
    private val isPushEnabled: Boolean,
    private val firmware: CameraFirmware,
    private val updateFromNetState: UpdateAvailable?,
    private val viewModel: CameraSettingViewModel,
    private val onShowFileSelectDialog: (Boolean) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The second invoke argument is unused; changed, with bit 0 set, is passed through
        // updateChangedFlags.
        showCameraSettings(cameraName, data, pushUrl, isPushEnabled, firmware, updateFromNetState, viewModel, onShowFileSelectDialog, composer, updateChangedFlags(changed or 1))
    }
}
