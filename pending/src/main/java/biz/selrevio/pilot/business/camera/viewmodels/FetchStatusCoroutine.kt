/*
 * Requests the gimbal state from the camera and publishes the reply into _gimbalStateFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal suspend fun CameraViewModel.fetchStatus() {
    val viewModel = cameraViewModel ?: return
    // A new deferred is installed for each call, so the await below waits on this request's reply
    // and not on an older one.
    viewModel.gimbalStateDeferred = CompletableDeferred()
    val protocol = viewModel.connection().protocol
    if (protocol != null) {
        val control = protocol as SIYICameraControl
        control.send(control.commands().requestGimbalState())
    }
    // A null reply returns early and keeps the previously published state.
    val result = viewModel.gimbalStateDeferred!!.await() ?: return
    _gimbalStateFlow.update { result }
}
