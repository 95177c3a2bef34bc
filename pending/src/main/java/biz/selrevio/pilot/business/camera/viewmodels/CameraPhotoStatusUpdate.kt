/*
 * Requests one screen type's status from the camera and stores the reply in the per-screen status
 * list. A deferred is placed on the controller, the status packet is sent, and the call suspends
 * with no timeout until the controller completes that deferred.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraScreenStatusInfo
import app.log.Log2
import biz.selrevio.protocol.camera.siyi.SIYICameraControlWRer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

internal suspend fun CameraViewModel.cameraPhotoStatusUpdate(cameraScreenStatusInfo: CameraScreenStatusInfo)
{
    val controller = cameraController
    val statusInfo: CameraScreenStatusInfo? = if (controller == null) {
        null
    } else {
        // The reply is delivered through this deferred
        val deferred = CompletableDeferred<CameraScreenStatusInfo>()
        // Set before sending, so a reply that arrives at once still finds it.
        controller.lensPositionListener = deferred
        val controlProtocol = controller.getControlClient().controlProtocol
        if (controlProtocol != null) {
            val camera = controlProtocol as SIYICameraControlWRer
            camera.sendProtocol(camera.resolveProtocol().cameraScreenStatusPacket(cameraScreenStatusInfo))
        }
        deferred.await()
    }
    statusInfo?.let { info ->
        _cameraPhotoStatusList.update { list ->
            list.toMutableList().apply {
                val index =  cameraScreenStatusInfo.cameraScreenType
                // The list must already hold an entry at this ordinal, since set throws otherwise.
                this[index.ordinal] = info
            }
        }
        Log2.debug("_cameraPhotoStatusList: ${_cameraPhotoStatusList.value}", "CameraInfo")
    }
}
