/*
 * Switches the camera to a new frame type. When the current frame is not Zoom, Wide or ZoomWide,
 * it first clears any rectangle and spot temperature measurements. Each one is disabled on the
 * controller and its flow set to null, and a temperature range refresh is requested one second
 * later. It then sets the work mode with the chosen frame and its auxiliary temperature frame, and
 * stores the returned type in frameTypeFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import app.camera.CameraFrameType
import app.camera.StreamType
import app.log.Log2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun CameraViewModel.updateTempMeasureFrame(frameType: CameraFrameType?) {
    val original = frameTypeFlow.value
    if (original == CameraFrameType.Zoom || original == CameraFrameType.Wide
        || original == CameraFrameType.ZoomWide) {
        // 长焦/广角
    } else {
        // 清空遗留数据
        Log2.i("_rectTemMeasure: ${sessionFlow.value}", "RectTemMeasureFrameType")
        // The disable call runs in its own coroutine, so the flow is cleared without waiting for
        // the camera.
        if (sessionFlow.value != null) {
            viewModelScope.launch {
                cameraController?.disableTempMeasureRectArea()
            }
            sessionFlow.value = null
            viewModelScope.launch {
                delay(1000)
                cameraController?.doRequestTemperatureRange()
            }
        }
        Log2.i("_pointerTemMeasure: ${tagFlow.value}", "RectTemMeasureFrameType")
        if (tagFlow.value != null) {
            viewModelScope.launch {
                cameraController?.disableTempMeasureSpotsArea()
            }
            tagFlow.value = null
            viewModelScope.launch {
                delay(1000)
                cameraController?.doRequestTemperatureRange()
            }
        }
    }
    val auxType = frameType.getTempFrameType(streamType)
    // 非主码流时，选择的画面作为第二个画面设置
    val controller = cameraController
    // On a non-main stream the selected frame goes second and the last returned type is kept;
    // otherwise it goes first and the first is kept.
    val resultType = if (streamType != StreamType.Main) {
        controller?.setWorkMode(auxType, frameType)?.lastOrNull()
    } else {
        controller?.setWorkMode(frameType, auxType)?.firstOrNull()
    }
    resultType?.let { type ->
        frameTypeFlow.update { type }
    }
}
