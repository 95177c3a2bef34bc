/*
 * Turns a Float from a callback into a background job. Each invoke launches GimbalSetTempCoroutine
 * with that value in the view model's scope, so the job lives as long as the view model rather
 * than the caller.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.GimbalSetTempCoroutine
import kotlinx.coroutines.launch

internal class ApplyFloatValueAction(private val controlViewModel: CameraControlViewModel) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        val temp = value
        controlViewModel.viewModelScope.launch(block = GimbalSetTempCoroutine(temp, controlViewModel))
    }
}
