/*
 * Prepares the view model's status, then starts CollectStatusCoroutine2 in a coroutine in the view
 * model's scope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.CollectStatusCoroutine2
import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

fun ControlInitCoroutine(controlViewModel: CameraViewModel) {
    // prepareStatus returns before the collector coroutine is launched.
    controlViewModel.prepareStatus()
    controlViewModel.getViewModelScope().launch {
        biz.selrevio.pilot.business.camera.viewmodels.CollectStatusCoroutine2()
    }
}
