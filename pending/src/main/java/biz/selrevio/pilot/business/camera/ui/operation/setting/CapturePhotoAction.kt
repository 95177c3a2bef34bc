/*
 * A no-argument action that launches a coroutine in the view model's scope and passes data.mode to
 * ProcessCapturedPhotoLambda.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ProcessCapturedPhotoLambda
import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

class CapturePhotoAction(
    private val controlViewModel: CameraViewModel,
    private val data: ThermalAiSuperResolutionData
) : () -> Unit {
    override fun invoke() {
        controlViewModel.getViewModelScope().launch {
            // data.mode is read inside the coroutine when it runs, not when the action is built.
            biz.selrevio.pilot.business.camera.viewmodels.ProcessCapturedPhotoLambda(data.mode)
        }
    }
}
