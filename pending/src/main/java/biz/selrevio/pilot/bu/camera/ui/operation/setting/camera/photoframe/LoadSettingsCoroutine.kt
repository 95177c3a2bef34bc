/*
 * Suspends while the camera control view model loads its settings.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

suspend fun loadSettingsCoroutine(controlViewModel: CameraControlViewModel) {
    controlViewModel.loadSettings()
}
