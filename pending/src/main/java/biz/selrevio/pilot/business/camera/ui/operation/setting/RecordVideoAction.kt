/*
 * A no-argument action that launches a coroutine in the view model's scope and passes data.mode to
 * VideoParamsSync.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.VideoParamsSync
import app.ui.screens.getViewModelScope
import kotlinx.coroutines.launch

class RecordVideoAction(
    private val controlViewModel: CameraViewModel,
    private val data: ThermalAiSuperResolutionData
) : () -> Unit {
    override fun invoke() {
        // Each call launches a new coroutine, and earlier ones are not cancelled.
        controlViewModel.getViewModelScope().launch {
            biz.selrevio.pilot.business.camera.viewmodels.VideoParamsSync(data.mode)
        }
    }
}
