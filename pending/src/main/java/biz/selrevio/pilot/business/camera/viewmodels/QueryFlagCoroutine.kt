/*
 * Asks the camera for its key menu state and publishes the Boolean reply to keyMenuStateFlow. When
 * cameraViewModel is null, nothing is sent and the flow is left unchanged.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal suspend fun CameraViewModel.queryFlag() {
    val queryFlagResult = cameraViewModel?.let {
        val protocol = it.connection().protocol
        if (protocol != null) {
            val control = protocol as SIYICameraControl
            control.send(control.commands().requestKeyMenuState())
        }
        // Here the deferred is registered after the request is sent, unlike the other requests in
        // this package.
        val deferred = CompletableDeferred<Boolean>()
        it.keyMenuDeferred = deferred
        deferred.await()
    }
    if (queryFlagResult != null) {
        keyMenuStateFlow.update { queryFlagResult }
    }
}
