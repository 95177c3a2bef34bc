/*
 * Slider handler that passes each new zoom value to ZoomContinuation. Every call launches its own
 * view-model coroutine and does not cancel earlier ones.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.ZoomContinuation
import kotlinx.coroutines.launch

class ZoomValueChange(
    private val controlViewModel: CameraControlViewModel
) : Function1<Float, Unit> {
    override fun invoke(it: Float) {
        controlViewModel.viewModelScope.launch {
            ZoomContinuation(controlViewModel, it)
        }
    }
}
