/*
 * Sends slider positions to the view model as brightness updates, keeping each update's job in the
 * view model's nightVisionJob so the next call can cancel it.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.work.impl.model.f_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetBrightnessLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import screens.getViewModelScope

class FrameSliderCallback(
    private val controlViewModel: CameraViewModel
) : kotlin.jvm.functions.Function1<Float, Unit> {
    override fun invoke(value: Float) {
        val brightness = f_2.q0(value)
        // Only the latest slider value is sent; a still running update is cancelled
        val job: Job? = controlViewModel.nightVisionJob
        if (job != null) {
            job.cancel(null)
        }
        // Example: moving from 0.2 to 0.5 quickly cancels the 0.2 update if it has not yet
        // finished.
        controlViewModel.nightVisionJob = getViewModelScope(controlViewModel).launch(block = SetBrightnessLambda(controlViewModel, brightness, null))
    }
}
