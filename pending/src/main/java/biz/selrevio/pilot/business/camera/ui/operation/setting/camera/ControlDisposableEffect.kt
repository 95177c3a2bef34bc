/*
 * Adapts the camera view model to the function type that DisposableEffect expects. Each call
 * ignores the scope and returns a JobCancelDisposable built from the view model and zero.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlDisposableEffect(private val controlViewModel: CameraViewModel) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return JobCancelDisposable(controlViewModel, 0)
    }
}
