/*
 * Turns an exposure slider value into a brightness and applies it through the view model in a
 * coroutine. A newer slider move cancels the previous application if it is still running.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.work.impl.model.f_2
import app.ui.screens.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.ApplyBrightnessAction
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.launch

class ExposureSliderAction(private val controlViewModel: CameraViewModel): (Float) -> Unit {
    override fun invoke(value: Float) {
        val brightness = f_2.q0(value)
        // exposureJob lives on the view model and is shared by every instance of this action, so a
        // rapid drag leaves at most one brightness job alive.
        controlViewModel.exposureJob?.cancel()
        // The new job is stored so the next slider change can cancel it.
        controlViewModel.exposureJob = controlViewModel.viewModelScope.launch(
            block = ApplyBrightnessAction(controlViewModel, brightness)
        )
    }
}
