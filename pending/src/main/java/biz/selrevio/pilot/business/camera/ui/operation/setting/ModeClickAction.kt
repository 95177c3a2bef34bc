/*
 * No-argument click callback that reads data.mode when clicked and launches SetGainModeJob with it
 * in the view model's scope. Both trailing arguments are null.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetGainModeJob
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class ModeClickAction(
    private val controlViewModel: CameraControlViewModel,
    private val data: ThermalGainModeData,
) : Lambda<Any>(0), Function0<Any> {
    fun onClick() {
        val target = data.mode
        // No Job is kept, so two quick clicks launch two jobs and neither is cancelled.
        controlViewModel.viewModelScope.launch(block = SetGainModeJob(controlViewModel, target, null, null))
    }

    override fun invoke(): Any {
        onClick()
        return Unit
    }
}
