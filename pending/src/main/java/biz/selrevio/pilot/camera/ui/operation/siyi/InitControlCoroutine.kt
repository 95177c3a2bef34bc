/*
 * Runs the view model's initialize as a suspend call, so it can only be started from a coroutine.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal suspend fun initControlCoroutine(controlViewModel: CameraViewModel) {
    controlViewModel.initialize()
}
