package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.DehazeDegreeSetter
import app.camera.LevelLookup
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class ElectronicDehazeDegreeAction(
    private val controlViewModel: CameraViewModel,
    private val electronDehazeDegree: ElectronDehazeSwitch
) : () -> Unit {
    /**
     * The launch is not awaited. The switch index is mapped through LevelLookup and sent from the
     * view model scope.
     */
    override fun invoke() {
        controlViewModel.viewModelScope.launch(
            block = DehazeDegreeSetter(controlViewModel, LevelLookup.fromValue(electronDehazeDegree.index), null),
        )
    }
}
