/*
 * Maps a checked switch to RecordCommand.In and an unchecked one to RecordCommand.Stop, sent
 * through the view model's sendRecordCommand.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import camera.RecordCommand

class RecordToggleAction(
    private val controlViewModel: CameraControlViewModel
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        controlViewModel.sendRecordCommand(if (isChecked) RecordCommand.In else RecordCommand.Stop)
    }
}
