/*
 * Suspends while the camera control view model refreshes its state.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

suspend fun refreshViewModelCoroutine(controlViewModel: CameraControlViewModel) {
    controlViewModel.refresh()
}
