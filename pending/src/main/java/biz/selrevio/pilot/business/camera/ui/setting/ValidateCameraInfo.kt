/*
 * Checks a proposed CameraDeviceInfo for one camera against the settings of all other cameras. It
 * either stores the info in the view model or shows a conflict toast, and returns true when stored
 * and false when rejected.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.camera.model.CameraSettingData
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import biz.selrevio.pilot.business.camera.viewmodels.CameraUrlChangeEventCoroutine
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

/**
 * 验证摄像头信息是否有效：与其他摄像头的url不能重复
 */
class ValidateCameraInfo(
    private val viewModel: CameraSettingViewModel,
    private val cameraName: CameraName,
    private val context: Context,
    private val cameraSettings: State<Map<CameraName, CameraSettingData>>
) : Function1<CameraDeviceInfo, Boolean> {
    override fun invoke(p1: CameraDeviceInfo): Boolean {
        var isValid = true
        // The camera being edited is skipped, so its own current URLs never count as a clash.
        cameraSettings.value.forEach { (name, setting) ->
            if (name == cameraName) {
                return@forEach
            }
            // A clash is checked only when the new stream URL is non-empty. In that case, an equal
            // stream URL, or an equal non-empty control URL, on another camera marks the info
            // invalid.
            if (p1.streamUrl.isNotEmpty() && (setting.cameraDeviceInfo?.streamUrl == p1.streamUrl ||
                p1.controlUrl.isNotEmpty() && setting.cameraDeviceInfo?.controlUrl == p1.controlUrl)) {
                // 存在url重复
                isValid = false
                // return@forEach only moves on to the next entry; once isValid is false it stays
                // false.
                return@forEach
            }
        }
        if (isValid) {
            viewModel.updateCameraInfo(
                cameraName = cameraName,
                cameraDeviceInfo = p1
            )
            // The URL change event is launched only for a non-blank stream URL, while the info
            // itself is stored even when that URL is blank.
            if (!p1.streamUrl.isBlank()) {
                getViewModelScope(viewModel)
                    .launch(
                        block = CameraUrlChangeEventCoroutine(
                            viewModel,
                            p1,
                            null
                        )
                    )
            }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.camera_url_conflict),
                Toast.LENGTH_SHORT
            ).show()
        }
        return isValid
    }
}
