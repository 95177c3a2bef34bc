/*
 * Runs a camera calibration session. It resets the action flow to CANCEL and sends a prepare
 * request through the SIYI control client. It then starts listening for calibration responses in
 * the controller's scope, installs a new step flow and sends the start request. Finally it
 * collects that flow until the calling coroutine is cancelled.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.AccCalibrationStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal suspend fun CameraViewModel.startCameraCollection() {
    actFlow.value = CalibrationAction.CANCEL
    // With no controller the function returns here, so actFlow stays at CANCEL and no request is
    // sent.
    val cameraController = cameraController ?: return
    (cameraController.getControlClient().protocolWrer as SIYICameraControl?)?.let {
        val protocol = it.resolveProtocol()
        val byteArray: ByteArray = protocol.calibrationPrepareRequest()
        it.sendProtocol(byteArray)
    }
    cameraController.calibrationJob = cameraController.scope.launch {
        cameraController.listenCalibrationResponse()
    }
    // Replacing the controller's step flow means collection starts from a default
    // AccCalibrationStep, not from an earlier session's step.
    val mutableStateFlow = MutableStateFlow(AccCalibrationStep())
    cameraController.calibrationStep = mutableStateFlow
    (cameraController.getControlClient().protocolWrer as SIYICameraControl?)?.let {
        val protocol = it.resolveProtocol()
        val byteArray: ByteArray = protocol.calibrationStartRequest()
        it.sendProtocol(byteArray)
    }
    val flow = cameraController.calibrationStep!!
    val collector = CameraFlowCollector(this@startCameraCollection, 9)
    // Collects calibration steps until the coroutine is cancelled.
    flow.collect(collector)
}
