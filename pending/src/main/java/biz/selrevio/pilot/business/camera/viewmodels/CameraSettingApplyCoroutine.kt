/*
 * Binds the chosen camera name and optional device info through the setting view model's camera
 * repository.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraName

suspend fun CameraSettingViewModel.CameraSettingApplyCoroutine(cameraName: CameraName, cameraDeviceInfo: CameraDeviceInfo?) {
    this.cameraRepository.bindCamera(cameraName = cameraName, deviceInfo = cameraDeviceInfo)
}
