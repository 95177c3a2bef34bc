/*
 * Hands one device-info record to the settings view model's repository for saving. The scope
 * argument is never used.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import kotlinx.coroutines.CoroutineScope

class SaveDeviceInfoCoroutine(private val viewModel: CameraSettingViewModel,
                        private val deviceInfo: CameraDeviceInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cameraRepository.saveDeviceInfo(deviceInfo)
    }
}
