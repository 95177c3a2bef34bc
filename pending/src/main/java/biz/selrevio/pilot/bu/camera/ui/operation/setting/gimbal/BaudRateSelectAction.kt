/*
 * Click handler that turns a chosen baud rate into a gimbal mode, sends it asynchronously and
 * collapses the dropdown at once.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.camera.GimbalModeKind
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.setGimbalSerialBaudRateAction
import kotlinx.coroutines.launch

class BaudRateSelectAction(
    val controlViewModel: CameraControlViewModel,
    val gimbalSerialBaudRateSelectList: List<Int>,
    val baudRate: Int,
    val expand: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The mode is matched by position: with list [9600, 115200] and rate 115200, index 1
        // selects entries[1], so the rate must be in the list.
        val mode = GimbalModeKind.entries[gimbalSerialBaudRateSelectList.indexOf(baudRate)]
        controlViewModel.viewModelScope.launch {
            setGimbalSerialBaudRateAction(controlViewModel, mode)
        }
        expand.value = false
    }
}
