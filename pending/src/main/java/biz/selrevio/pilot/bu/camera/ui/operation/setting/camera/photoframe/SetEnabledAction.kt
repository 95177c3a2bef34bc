package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetFlagAndUpdateLambda
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class SetEnabledAction(
    private val viewModel: CameraViewModel,
) : (Boolean) -> Unit {
    /**
     * Each call launches its own coroutine, so rapid toggles may complete out of order.
     */
    override fun invoke(p1: Boolean) {
        viewModel.viewModelScope.launch(block = SetFlagAndUpdateLambda(viewModel, p1, null))
    }
}
