/*
 * Runs a toggle's requested Boolean through EnableStatusCoroutine on the camera view model's
 * scope, returning to the caller at once.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.EnableStatusCoroutine
import kotlinx.coroutines.launch

// 开关回调：在 ViewModel 协程中执行
class AsyncToggleHandler(
    private val controlViewModel: CameraViewModel
) : Function1<Boolean, Unit> {
    override operator fun invoke(targetState: Boolean) {
        val coroutineScope = controlViewModel.viewModelScope
        // Because the coroutine lives in viewModelScope, it is cancelled when the view model is
        // cleared, not when the caller goes away.
        coroutineScope.launch(block = EnableStatusCoroutine(controlViewModel, targetState, null))
    }
}
