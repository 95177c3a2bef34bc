/*
 * Flips fly-follow on each call by passing the negation of the flag held in flyFollowState to
 * setFlyFollow.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class FlyFollowToggleAction2(
    private val controlViewModel : CameraViewModel,
    private val flyFollowState : State<Boolean>
) : () -> Unit {
    override fun invoke() {
        controlViewModel.setFlyFollow(!flyFollowState.value)
    }
}
