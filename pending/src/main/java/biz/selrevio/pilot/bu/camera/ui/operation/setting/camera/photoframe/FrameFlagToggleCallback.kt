/*
 * Forwards a switch change to the view model as a stabilization update, run as a coroutine on the
 * view model's scope.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetStabilizationEnabled
import kotlinx.coroutines.launch
import screens.getViewModelScope

class FrameFlagToggleCallback(
    private val controlViewModel: CameraViewModel
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        // launch returns without waiting, so invoke ends before the update has run.
        getViewModelScope(controlViewModel).launch(block = SetStabilizationEnabled(controlViewModel, enabled, null))
    }
}
