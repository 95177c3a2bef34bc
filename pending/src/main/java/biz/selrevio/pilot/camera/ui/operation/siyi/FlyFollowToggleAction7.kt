/*
 * Click action that flips fly-follow: on each call it reads flyFollowState and passes the negated
 * value to setFlyFollow.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class FlyFollowToggleAction7(
    private val controlViewModel: CameraViewModel,
    private val flyFollowState: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.setFlyFollow(flyFollowState.value.not())
    }
}
