/*
 * Sets the view model's promptVisible flow to true each time it is invoked.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import kotlinx.coroutines.flow.update

internal class WaitUntilTrueAction(
    private val viewModel: CameraSettingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.promptVisible.update { true }
    }
}
