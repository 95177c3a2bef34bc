/*
 * Tears down a firmware upgrade for the selected camera by one of three paths, chosen by firmware
 * support and the upgrading flag, and resets the upgrade state after each.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraFirmware
import biz.selrevio.camera.controller.SIYICameraController
import biz.selrevio.client.camera.manufacturer.siyi.SiyiStreamClient
import biz.selrevio.protocol.camera.siyi.SIYICameraControlWRer

/** Closes the camera's port or file reader, clears its callback and cancels the
 * running job, then resets the upgrade state. */
internal fun CameraSettingViewModel.releaseCameraResources(cameraFirmware: CameraFirmware)
{
    if (isSupportedFirmware(cameraFirmware)) {
        // The casts assume a SIYI controller and stream client and throw if the camera is of
        // another type.
        if (upgrading) {
            findCameraInfo(selectedCameraName)?.let { cameraInfo ->
                val cameraController = cameraInfo.controller as SIYICameraController
                val streamClient = cameraController.getControlClient() as SiyiStreamClient
                val control = streamClient.controlProtocol as SIYICameraControlWRer

                control.port?.close()
                control.upgradeCallback = null
                streamClient.sendJob?.cancel()
            }

        } else {
            // If no camera or camera model matches, nothing is closed here, but the state is still
            // reset below.
            findCameraInfo(selectedCameraName)?.cameraModel?.let { cameraClient ->
                val controlProtocol = cameraClient.protocol
                controlProtocol?.fileReader?.close()
                controlProtocol?.progressCallback = null
                cameraClient.job?.cancel()
            }
        }
    } else {
        cameraUpgrader.cancelUpgrade()
    }

    resetUpgradeState()
}
