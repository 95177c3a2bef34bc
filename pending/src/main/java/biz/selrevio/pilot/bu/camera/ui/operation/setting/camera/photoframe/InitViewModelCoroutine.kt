/*
 * Starts the tracking-await coroutine in the view model's scope and returns without joining it, so
 * callers do not suspend until it completes.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetTrackingAwaitCoroutine
import kotlinx.coroutines.launch
import screens.getViewModelScope

suspend fun initViewModelCoroutine(viewModel: CameraControlViewModel) {
    getViewModelScope(viewModel).launch(block = SetTrackingAwaitCoroutine(viewModel, null))
}
