/*
 * Suspending helper that clears the view model's control flag by passing false.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

suspend fun ClearControlFlagCoroutine(controlViewModel: CameraControlViewModel) {
    controlViewModel.setControlFlag(false)
}
