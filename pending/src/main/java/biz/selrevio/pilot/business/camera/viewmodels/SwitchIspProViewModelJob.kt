/*
 * Switches the ISP mode. For MT11, ZT_NIGHT and ZT_3 it sends the request to the camera and
 * publishes the reply; other models just store the requested mode.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.CameraModel
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.CameraLensType2
import app.camera.IspMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

private suspend fun switchIspProViewModelJob(viewModel: CameraViewModel, cameraLensType: CameraLensType2, ispMode: IspMode) {
  if (viewModel.cameraModelFlow().value != CameraModel.MT11.value
      && viewModel.cameraModelFlow().value != CameraModel.ZT_NIGHT.value
      && viewModel.cameraModelFlow().value != CameraModel.ZT_3.value) {
    // There is no camera round trip here; the flow takes the requested mode directly.
    viewModel.ispModeFlow.update { ispMode }
    return
  }
  var ispState: IspMode? = null
  ispState = viewModel.cameraController?.let {
    // A new deferred is set before sending, so the await waits for this reply. Without a
    // controller ispState stays null, and the flow keeps its old value.
    it.ispModeDeferred = CompletableDeferred()
    val protocol = it.clientCamera.protocol
    if (protocol != null) {
      val control = protocol as SIYICameraControl
      control.sendProtocol(control.resolveProtocol().setIspMode(cameraLensType, ispMode))
    }
    it.ispModeDeferred!!.await()
  }
  if (ispState != null) {
    viewModel.ispModeFlow.update { ispState }
  }
}
