/*
 * Sets the view model's promptVisible flow to false each time it is invoked.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import kotlinx.coroutines.flow.update

internal class WaitUntilFalseAction(
    private val settingViewModel: CameraSettingViewModel
) : () -> Unit {
    override fun invoke() {
        settingViewModel.promptVisible.update { false }
    }
}
