/*
 * Forwards each Boolean it receives to SetFlagAndUpdateLambda, launched as a coroutine in the view
 * model's scope. invoke returns before that coroutine completes.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetFlagAndUpdateLambda
import kotlinx.coroutines.launch
import screens.getViewModelScope

internal class SetEnabledAction(
    private val viewModel: CameraControlViewModel,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        getViewModelScope(viewModel).launch(block = SetFlagAndUpdateLambda(viewModel, p1, null))
    }
}
