/*
 * Handles a record-setting toggle. It turns the chosen frame's index into a CameraScreenType and
 * pairs it with the checked flag. It then launches ScreenStatusUpdater in the view model's scope,
 * with a toast callback for the unsupported double 4K case.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import android.content.Context
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ScreenStatusUpdater
import app.camera.CameraScreenStatusInfo
import app.camera.CameraScreenType
import kotlinx.coroutines.launch
import app.log.Log2

class RecordSettingRequest(private val controlViewModel: CameraViewModel, private val videoFrame: FrameType, private val context: Context) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        Log2.log("RecordSetting request cameraStatus", "CameraInfo")
        val screenTypeValue = videoFrame.index
        // The !! throws NullPointerException if fromValue returns null for this index.
        val screenType = CameraScreenType.fromValue(screenTypeValue)!!
        val recordSetting = CameraScreenStatusInfo(screenType, checked)
        val layoutNot4K = NotSupportDoubleToast(context)
        controlViewModel.viewModelScope.launch(block = ScreenStatusUpdater(controlViewModel, recordSetting, layoutNot4K, null))
    }
}
