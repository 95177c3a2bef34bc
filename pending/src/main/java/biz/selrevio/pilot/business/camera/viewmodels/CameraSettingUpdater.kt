/*
 * Forwards a stream push setting and its enabled flag unchanged to
 * cameraRepository.updatePushEnabled.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.camera.model.StreamPushSettingEntity

private suspend fun CameraSettingViewModel.cameraSettingUpdater(
    setting: StreamPushSettingEntity,
    enable: Boolean
) {
    cameraRepository.updatePushEnabled(setting, enable)
}
