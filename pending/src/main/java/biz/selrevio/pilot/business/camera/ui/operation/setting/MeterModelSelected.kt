/*
 * Selection handler that turns a menu index into a meter model and runs the update for the current
 * lens type as the view model's single meter job.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.camera.CameraLensType
import app.camera.MeterModel
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.MeterModelUpdateCoroutine
import kotlinx.coroutines.launch

class MeterModelSelected(
    private val controlViewModel: CameraControlViewModel,
    private val cameraLensType: MutableState<CameraLensType>
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // The index must fall within MeterModel.entries; an index outside that range throws.
        val selected = MeterModel.entries[index]
        val lens = cameraLensType.value
        // The previous job is cancelled first, so when choices come quickly only the latest
        // selection's update keeps running.
        controlViewModel.meterJob?.cancel()
        controlViewModel.meterJob = controlViewModel.viewModelScope.launch {
            MeterModelUpdateCoroutine(controlViewModel, lens, selected)
        }
    }
}
