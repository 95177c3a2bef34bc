/*
 * Requests thermal parameters from the camera, optionally the system defaults, waits for the
 * reply, then stores it in thermalParams and stamps lastSyncTime.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

private suspend fun CameraViewModel.syncStateFlowsTask(systemDefaultParameter: Boolean) {
    val controller = cameraController
    val params = if (controller == null) {
        null
    } else {
        controller.thermalParamDeferred = CompletableDeferred()
        val protocol = controller.cameraClient().protocol
        if (protocol != null) {
            val control = protocol as SIYICameraControl
            control.send(control.commandBuilder().thermalParamCommand(systemDefaultParameter))
        }
        controller.thermalParamDeferred!!.await()
    }
    // Without a camera controller, params is null, so thermalParams is cleared, and lastSyncTime
    // is still stamped.
    thermalParams.update {
        params
    }
    lastSyncTime.update {
        System.currentTimeMillis()
    }
}
