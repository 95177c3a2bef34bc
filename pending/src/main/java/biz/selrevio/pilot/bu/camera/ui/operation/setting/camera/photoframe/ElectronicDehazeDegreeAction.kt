/*
 * Launches DehazeDegreeSetter in the view model's scope, with the switch index mapped through
 * LevelLookup.fromValue.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.DehazeDegreeSetter
import app.camera.LevelLookup
import kotlinx.coroutines.launch
import screens.getViewModelScope

internal class ElectronicDehazeDegreeAction(
    private val controlViewModel: CameraControlViewModel,
    private val electronDehazeDegree: ElectronDehazeSwitch
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so invoke does not wait for the degree to be applied.
        getViewModelScope(controlViewModel).launch(
            block = DehazeDegreeSetter(controlViewModel, LevelLookup.fromValue(electronDehazeDegree.index), null),
        )
    }
}
