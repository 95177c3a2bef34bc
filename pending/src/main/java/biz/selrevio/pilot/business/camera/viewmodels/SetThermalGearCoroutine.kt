/*
 * Sends a thermal gear setting to the SIYI camera, waits for the reply and writes it to
 * thermalGearFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.CameraStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

/** 设置热成像档位 */
private suspend fun setThermalGearCoroutine(viewModel: CameraViewModel, thermalGearMode: CameraStatus) {
  val thermalState = viewModel.cameraController?.let {
    it.thermalGearDeferred = CompletableDeferred()
    val protocol = it.clientCamera.protocol
    if (protocol != null) {
      val control = protocol as SIYICameraControl
      control.sendProtocol(control.resolveProtocol().setThermalGear(thermalGearMode))
    }
    it.thermalGearDeferred!!.await()
  }
  // This runs even when there is no controller, and it then writes null.
  viewModel.thermalGearFlow.update { thermalState }
}
