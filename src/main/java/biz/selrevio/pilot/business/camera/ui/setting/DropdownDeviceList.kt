package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraSettingData

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.DropdownDeviceList(
    data : CameraSettingData,
    selectedInfo : MutableState<CameraDeviceInfo?>,
    showDeleteConfirm : MutableState<Boolean>,
    textFieldWidth: MutableState<Dp>,
    setExpanded: (Boolean) -> Unit,
    onUrlChanged: (CameraDeviceInfo) -> Boolean,
    text : MutableState<String>
) {
    for (cameraInfo in data.deviceList) {
        Box(
            modifier = Modifier
                .width(textFieldWidth.value)
                .combinedClickable(onLongClick = {
                    //长按 rtsp:// 项时弹出删除确认
                    if (cameraInfo.modelName.startsWith("rtsp://")) {
                        selectedInfo.value = cameraInfo
                        showDeleteConfirm.value = true
                    }
                }) {
                    setExpanded(false)
                    // A row counts as the current device only when its controlUrl, streamUrl and
                    // model all equal those of data.cameraDeviceInfo; when cameraDeviceInfo is
                    // null, each comparison is made against null.
                    if (cameraInfo.controlUrl == data.cameraDeviceInfo?.controlUrl
                        && cameraInfo.streamUrl == data.cameraDeviceInfo?.streamUrl
                        && cameraInfo.model == data.cameraDeviceInfo?.model
                    ) {
                        return@combinedClickable
                    }
                    // The text is changed only when onUrlChanged returns true, so a rejected
                    // switch leaves the shown name as it was.
                    if (onUrlChanged(cameraInfo)){
                        text.value = cameraInfo.modelName
                    }

                }
                .padding(16.dp)

        ) {
            Text(
                cameraInfo.modelName,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
