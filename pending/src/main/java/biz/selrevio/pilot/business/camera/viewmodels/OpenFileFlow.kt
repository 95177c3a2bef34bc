/*
 * Starts a file upload to a SIYI camera and returns a flow of its progress. Other manufacturers,
 * or a connection without a controller, get a flow built from NotImplementedFallbackEmitter.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.camera.CameraConnection
import biz.selrevio.camera.NotImplementedFallbackEmitter
import biz.selrevio.client.camera.manufacturer.siyi.SiyiStreamClient
import app.camera.Manufacturer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import upgrade.UpgradeState
import upgrade.UpgradeStatus

fun CameraConnection.openFile(filePath: String): Flow<Any?> {
    val cameraController = this.controller
    return if (manufacturer == Manufacturer.SIYI && cameraController != null) {
        val controlClient = cameraController.getControlClient() as SiyiStreamClient
        // A new state flow is set to INIT with 0 before the upload is launched, so the returned
        // flow starts fresh instead of showing an earlier upload's state.
        controlClient.stateFlow = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
        controlClient.sendJob = controlClient.scope.launch {
            controlClient.uploadFileCoroutine(filePath)
        }
        controlClient.stateFlow!!
    } else {
        flow(NotImplementedFallbackEmitter())
    }
}
