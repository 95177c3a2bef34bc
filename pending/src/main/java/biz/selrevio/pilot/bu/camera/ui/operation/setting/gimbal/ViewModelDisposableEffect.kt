/*
 * Builds the onDispose result for a DisposableEffect, a JobCancelDisposable for the view model
 * with argument 2. It mirrors ControlDisposableEffect, which passes 1; the scope parameter is
 * unused.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import biz.selrevio.pilot.business.camera.ui.operation.setting.camera.JobCancelDisposable
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

internal class ViewModelDisposableEffect(private val controlViewModel: CameraControlViewModel) : Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult> {
    override fun invoke(disposableEffectScope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        return JobCancelDisposable(controlViewModel, 2)
    }
}
