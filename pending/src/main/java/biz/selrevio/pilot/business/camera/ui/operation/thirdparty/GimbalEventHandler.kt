/*
 * Converts an alignment mode event into a MoveGimbalDirectionAction coroutine in the MAVLink
 * camera view model's scope; every call launches a new coroutine and nothing here cancels earlier
 * ones.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.lifecycle.viewModelScope

import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.MoveGimbalDirectionAction

import app.camera.AlignMode

import kotlinx.coroutines.launch

/**
 * 云台控制事件处理器
 */
internal class GimbalEventHandler(
    private val mavlinkControlViewModel: MavlinkCameraViewModel,
) : (AlignMode) -> Unit {
    override fun invoke(it: AlignMode) {
        mavlinkControlViewModel.viewModelScope.launch(
            block = MoveGimbalDirectionAction(it, mavlinkControlViewModel, null)
        )
    }
}
