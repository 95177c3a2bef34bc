package camera

import com.divpundir.mavlink.definitions.common.CameraFovStatus
import com.divpundir.mavlink.definitions.common.CameraImageCaptured
import com.divpundir.mavlink.definitions.common.CameraSettings
import com.divpundir.mavlink.definitions.common.StorageInformation
import messages.CameraVersionInfo

/**
 * Written for the rebuild (missing from the first commit): what the MAVLink camera controller
 * (core.flycontrol.controller.microservices.camera.CameraController) hands to its listeners, one
 * call per camera message it receives.
 */
interface CameraListener {
    fun onCameraImageCaptured(info: CameraImageCaptured)

    fun onCameraFovStatus(fov: CameraFovStatus)

    fun onCameraStorageInformation(storageInfo: StorageInformation)

    fun onCameraSettings(cameraSettings: CameraSettings)

    fun onCameraVersionInfo(cameraVersionInfo: CameraVersionInfo)
}
