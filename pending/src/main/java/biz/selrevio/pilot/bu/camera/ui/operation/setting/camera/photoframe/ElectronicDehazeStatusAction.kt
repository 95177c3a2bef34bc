/*
 * Launches a coroutine that sets the dehaze status from the switch index. When that index is 1, it
 * launches a second coroutine that sets the degree as well.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.DehazeDegreeSetter
import biz.selrevio.pilot.business.camera.viewmodels.SetDehazeStatusCoroutine
import app.camera.DehazeStatus
import app.camera.LevelLookup
import kotlinx.coroutines.launch
import screens.getViewModelScope

internal class ElectronicDehazeStatusAction(private val controlViewModel: CameraControlViewModel, private val electronDehaze: ElectronDehazeSwitch) : () -> Unit {
    override fun invoke() {
        getViewModelScope(controlViewModel).launch(block = SetDehazeStatusCoroutine(controlViewModel, DehazeStatus.fromValue(electronDehaze.index), null))
        // Turning dehaze on also sends the degree
        if (electronDehaze.index == 1) {
            // Here the index is 1, so the degree sent is always LevelLookup.fromValue(1). This
            // launch does not wait for the status coroutine above to finish.
            getViewModelScope(controlViewModel).launch(block = DehazeDegreeSetter(controlViewModel, LevelLookup.fromValue(electronDehaze.index), null))
        }
    }
}
