/*
 * Toggles fly-follow by reading the state's current value at call time and sending the opposite,
 * so true sends false.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * 飞行跟随操作
 *
 * 将当前飞行跟随状态取反后交给 CameraViewModel。
 */
class FlyFollowToggleAction4(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: State<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // This class never writes flyFollowState, so two calls made before the state changes both
        // send the same value.
        controlViewModel.setFlyFollow(!flyFollowState.value)
    }
}
