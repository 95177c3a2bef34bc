/*
 * Wraps a DisconnectCleanup launch on the camera view model's scope as a no-argument callback that
 * returns immediately.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.DisconnectCleanup
import kotlinx.coroutines.launch

// 自定义Lambda：启动 ViewModel 协程
class LaunchViewModelAction(
    private val controlViewModel: CameraViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        val scope = controlViewModel.viewModelScope
        // Each call starts its own coroutine, tied to the view model's lifetime rather than to the
        // caller's.
        scope.launch(block = DisconnectCleanup(controlViewModel, null))
    }
}
