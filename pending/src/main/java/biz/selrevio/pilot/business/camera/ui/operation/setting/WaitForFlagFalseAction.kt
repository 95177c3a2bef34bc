/*
 * Clears the view model's busy flag. update sets the MutableStateFlow atomically, and collectors
 * see a change only if the flag was true.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.flow.update

// 自定义Lambda：将标志置为 false
class WaitForFlagFalseAction(
    private val controlViewModel: CameraViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        controlViewModel.busy.update { false }
    }
}
