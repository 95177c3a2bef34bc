/*
 * Asks the camera for its thermal gain mode, waits for the reply, logs it and stores a non-null
 * result in turnGimbal.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import log.Log

private suspend fun CameraViewModel.thermalGainLoader() {
    val thermalGain = cameraController?.run {
        val wrapper = client.protocolWrapper
        if (wrapper != null) {
            val control = wrapper as SIYICameraControl
            control.sendProtocol(control.protocol.thermalGainModeRequest())
        }
        // The await suspends until thermalGainDeferred, replaced here after the request is sent,
        // is completed.
        thermalGainDeferred = CompletableDeferred()
        thermalGainDeferred.await()
    }
    Log.debug("requestThermalGainMode, $thermalGain", "ConnectionViewModel")
    if (thermalGain != null) {
        turnGimbal.value = thermalGain
    }
}
