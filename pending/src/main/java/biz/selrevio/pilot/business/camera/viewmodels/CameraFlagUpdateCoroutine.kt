/*
 * Asks the camera for its flag value, waits for the reply and publishes it to cameraFlagFlow2. The
 * deferred is stored on the controller before the request is sent, so the reply completes this
 * particular instance.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

suspend fun CameraViewModel.CameraFlagUpdateCoroutine() {
    val controller = this.cameraController
    val flags = if (controller == null) null else {
        val deferred = CompletableDeferred<Boolean>()
        controller.flagDeferred = deferred
        val protocolWrer = controller.controlClient.protocolWrer
        // If there is no protocol writer, nothing is sent and await waits until the deferred is
        // completed some other way.
        if (protocolWrer != null) {
            val control = protocolWrer as SIYICameraControl
            control.send(control.requestBuilder().cameraFlagRequest())
        }
        deferred.await()
    }
    if (flags != null) {
        cameraFlagFlow2.update { flags }
    }
}
