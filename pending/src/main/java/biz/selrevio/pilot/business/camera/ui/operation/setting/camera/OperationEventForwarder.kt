/*
 * Forwards each CameraLineOption it receives straight to the view model's applyLineOption, so the
 * view model can be handed out wherever a (CameraLineOption) -> Unit callback is expected.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import biz.selrevio.pilot.camera.ui.operation.CameraLineOption
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class OperationEventForwarder(private val controlViewModel: CameraViewModel) : (CameraLineOption) -> Unit {
    override fun invoke(option: CameraLineOption) {
        controlViewModel.applyLineOption(option)
    }
}
