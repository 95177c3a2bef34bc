/*
 * Gates the firmware file picker on whether the chosen camera is reachable: if it is, the code
 * records on the view model which camera, model and mode the pick is for and opens the dialog; if
 * not, it shows a short not-connected toast.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import android.content.Context
import android.widget.Toast
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.camera.model.CameraSettingData
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import com.reebot.unigcs.R
import app.camera.CameraFirmware
import serial.SerialLock

// 文件: ConnectCheckAction.kt
class ConnectCheckAction(
    private val viewModel: CameraSettingViewModel,
    private val cameraName: CameraName,
    private val selectedModel: Int,
    private val data: CameraSettingData,
    private val firmware: CameraFirmware,
    private val onShowFileSelectDialog: (Boolean) -> Unit,
    private val context: Context,
) : (Boolean) -> Unit {

    override fun invoke(downloadOnly: Boolean) {
        val controlUrl = data.cameraDeviceInfo?.controlUrl
        // Serial models need a control URL, the others an active connection
        val connected = if (SerialLock.isSerialModel(selectedModel)) {
            // Both a null URL and an empty one count as not connected.
            !controlUrl.isNullOrEmpty()
        } else {
            // Any non-null state entry for this camera counts as connected, whatever that state
            // is.
            viewModel.connectionStates.value[cameraName] != null
        }
        if (connected) {
            viewModel.upgrading = downloadOnly
            viewModel.selectedCameraName = cameraName
            viewModel.lastFirmwareType = selectedModel
            viewModel.isAiOrSiyiModel =
                CameraSettingViewModel.isAiModule(firmware) || CameraSettingViewModel.isSiyiCameraModel(firmware)
            // The view model fields are set first, so they are already current when the dialog
            // callback runs.
            onShowFileSelectDialog(true)
        } else {
            Toast.makeText(context, R.string.camera_not_connect, Toast.LENGTH_SHORT).show()
        }
    }
}
