/*
 * Handles a fill-night switch change by updating the camera view model.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class FillNightSettingCallback(
    private val controlViewModel: CameraViewModel
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        // Only the on state is stored before applying; off goes straight to applyFillNightSetting
        // with false.
        if (enabled) {
            controlViewModel.setFillNightEnabled(true)
        }
        controlViewModel.applyFillNightSetting(enabled)
    }
}
