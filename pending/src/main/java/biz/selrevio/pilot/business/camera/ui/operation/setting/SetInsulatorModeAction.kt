/*
 * Sets the view model's AI type to INSULATOR synchronously on each call, without launching a
 * coroutine.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import app.camera.AIModelType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class SetInsulatorModeAction(private val controlViewModel: CameraViewModel) : () -> Unit {
    override fun invoke() {
        controlViewModel.setAiType(AIModelType.INSULATOR)
    }
}
