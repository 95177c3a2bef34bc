/*
 * Sends a stop-tracking command to the camera, cancels the client's tracking job, and then resets
 * the calibration action to START.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl

/**
 * 停止相机跟踪
 */
@JvmName("stopCameraTrackingJob")
suspend fun CameraViewModel.stopCameraTrackingJob() {
    controlClient?.let { client ->
        client.cameraClient().control?.let { control ->
            val siyiControl = control as SIYICameraControl
            siyiControl.send(siyiControl.commandFactory().stopTracking())
        }
        client.trackingJob?.cancel()
    }
    // This reset runs even when there is no control client.
    _calibrationAction.update { CalibrationAction.START }
}
