/*
 * Requests camera info, suspends until aiModelDataDeferred completes, and stores a non-null result
 * in aiModelDataState; without a controller nothing happens.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

private suspend fun CameraViewModel.cameraInfoLoader() {
    val cameraInfo = cameraController?.run {
        aiModelDataDeferred = CompletableDeferred()
        val wrapper = client.protocolWrapper
        if (wrapper != null) {
            val control = wrapper as SIYICameraControl
            control.sendProtocol(control.protocol.cameraInfoRequest())
        }
        // Without a wrapper no request is sent, yet this await still suspends.
        aiModelDataDeferred!!.await()
    }
    if(cameraInfo != null) {
        aiModelDataState.value = cameraInfo
    }
}
