/*
 * Waits 500 ms and refreshes camera state, then reapplies the current frame type for ZT_NIGHT,
 * MT11 and ZT_3 cameras.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.CameraModel
import kotlinx.coroutines.delay

/** 延迟刷新相机状态的协程方法 */
private suspend fun refreshAfterDelayCoroutine(viewModel: CameraViewModel) {
  delay(500)
  viewModel.refreshCameraState()
  // Other models skip reapplying the frame type.
  if (viewModel.cameraModelFlow().value == CameraModel.ZT_NIGHT.value
    || viewModel.cameraModelFlow().value == CameraModel.MT11.value
    || viewModel.cameraModelFlow().value == CameraModel.ZT_3.value) {
    viewModel.setCameraFrameType(viewModel.frameTypeFlow.value)
  }
}
