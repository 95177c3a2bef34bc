/*
 * Sends a model-type request to the camera, waits for the type it reports back, stores that in
 * aiModelTypeFlow and refreshes the AI model state. With no controller, nothing is updated.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.AIModelType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

suspend fun CameraViewModel.ModelTypeUpdateCoroutine(type: AIModelType) {
    val from = this.cameraController
    val d1 = if (from == null) null else {
        val protocolWrer = from.controlClient.protocolWrer
        if (protocolWrer != null) {
            val control = protocolWrer as SIYICameraControl
            control.send(control.requestBuilder().modelTypeRequest(type))
        }
        // The reply arrives by completing the deferred held in modelTypeDeferred, and await
        // suspends until that happens.
        val deferred = CompletableDeferred<AIModelType>()
        from.modelTypeDeferred = deferred
        deferred.await()
    }
    // The flow receives the type the camera reported, which is not necessarily the type that was
    // requested.
    if (d1 != null) {
        this.aiModelTypeFlow.update { d1 }

        this.refreshAiModelState()
    }
}
