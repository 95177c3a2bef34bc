/*
 * Switches black-and-white night vision on or off and publishes the camera's reply to _isBWOn. A
 * null reply, or a null cameraViewModel, leaves the state unchanged.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import logging.Logger

internal suspend fun CameraViewModel.setBlackWhiteNightVision(enable: Boolean) {
    val enableResult = cameraViewModel?.let {
        it.nightVisionDeferred = CompletableDeferred()
        val protocol = it.connection().protocol
        if (protocol != null) {
            val control = protocol as SIYICameraControl
            control.send(control.commands().setBlackWhiteNightVision(enable))
        }
        it.nightVisionDeferred!!.await()
    }
    // The log line also records a null result.
    Logger.info("ConnectionViewModel", "setBlackWhiteNightVisionStatus, $enableResult")
    enableResult?.let { enabled ->
        _isBWOn.update { enabled }
        // A false reply also turns night vision off. A true reply leaves it as it is.
        if (!enabled) updateNightVisionState(false)
    }
}
