/*
 * Starts the thermal balance coroutine in the scope given by the caller. The view model and the
 * dialog visibility state are handed to it.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ThermalBalanceAction(
    private val scope: CoroutineScope,
    private val controlViewModel: CameraViewModel,
    private val showThermalBalanceDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        // Using the caller's scope instead of viewModelScope means this coroutine is cancelled
        // when that scope ends.
        scope.launch(block = ThermalBalanceDialogCoroutine(controlViewModel, showThermalBalanceDialog))
    }
}
