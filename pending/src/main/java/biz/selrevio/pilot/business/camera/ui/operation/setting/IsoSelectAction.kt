/*
 * Applies an ISO chosen from a list to the currently selected lens. The work runs in a view-model
 * coroutine kept in the shared isoJob field, so only the latest selection keeps running.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import app.camera.CameraLensType2
import app.ui.screens.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.ApplyLensIsoSetting
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.launch

class IsoSelectAction(
    private val controlViewModel: CameraViewModel,
    private val cameraLensType: MutableState<CameraLensType2>
): (Int) -> Unit {
    override fun invoke(index: Int) {
        // The position maps to an entry in SerialBaudRateOptions.options, which is the value sent
        // as the ISO.
        val iso = SerialBaudRateOptions.options[index]
        // The lens is read when the option is chosen, not when the action is built, so a lens
        // switch made afterwards still applies.
        val lens = cameraLensType.value
        // Drop any ISO change still in flight before starting the new one
        controlViewModel.isoJob?.cancel()
        controlViewModel.isoJob = controlViewModel.viewModelScope.launch(
            block = ApplyLensIsoSetting(controlViewModel, lens, iso)
        )
    }

}
