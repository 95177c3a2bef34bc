/*
 * Saves one photo setting for a camera name and url through the view model's repository, with no
 * result handled.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.camera.model.PhotoSetting

class SaveCameraSetting(
    private val viewModel: CameraSettingViewModel,
    private val setting: PhotoSetting,
    private val cameraName: CameraName,
    private val url: String
) {
    suspend operator fun invoke() {
        viewModel.cameraRepository.saveSetting(setting, cameraName, url)
    }
}
