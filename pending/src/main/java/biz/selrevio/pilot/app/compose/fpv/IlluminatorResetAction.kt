/*
 * Launches SaveCalibrationCoroutine on the illuminator view model's viewModelScope and returns
 * without waiting. Every invocation starts its own coroutine, so repeated calls start repeated
 * saves.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SaveCalibrationCoroutine
import kotlinx.coroutines.launch
import ui.viewModelScope

/**
 * 在 [IlluminatorViewModel] 的作用域中启动 [SaveCalibrationCoroutine]
 */
class IlluminatorResetAction(
    private val illuminatorViewModel: IlluminatorViewModel
) : () -> Unit {
    override fun invoke() {
        illuminatorViewModel.run {
            viewModelScope.launch(block = SaveCalibrationCoroutine(this, null))
        }
    }
}
