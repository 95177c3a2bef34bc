/*
 * Asks the SIYI camera for its night-vision status and publishes the reply to
 * nightVisionStatusFlow. With no controller, nothing is sent or published.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import app.log.Log2

/**
 * 协程方法请求填充夜视状态
 */
private suspend fun requestNightVisionStatusCoroutine(viewModel: CameraViewModel) {
  val state = viewModel.cameraController?.let {
    // A fresh deferred is stored before sending, so the await below waits for this request's
    // answer and not for an earlier, already completed one.
    it.nightVisionDeferred = CompletableDeferred()
    val clientCamera = it.clientCamera
    val streamTypeVl = it.cameraStatus.streamTypeVl
    val protocol = clientCamera.protocol
    if (protocol != null) {
      val control = protocol as SIYICameraControl
      control.sendProtocol(control.resolveProtocol().requestNightVisionStatus())
    }
    it.nightVisionDeferred!!.await()
  }
  Log2.log("requestNightVisionFillNightStatus, $state", "ConnectionViewModel")
  if (state != null) {
    viewModel.nightVisionStatusFlow.update { state }
  }
}
